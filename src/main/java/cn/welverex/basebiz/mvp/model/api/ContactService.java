package cn.welverex.basebiz.mvp.model.api;

import cn.welverex.basebiz.bean.contact.Company;
import cn.welverex.commom.entity.ItemCompany;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 通讯录服务
 */
public interface ContactService {
    /** 获取通讯录接口 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/user/enterpriseContacts")
    Observable<Company> getContacts(@Query("companyId") int companyId);


    /** 查询我的企业 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/user/auth/companys")
    Observable<List<ItemCompany>> myCompanies();

}
