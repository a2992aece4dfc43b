/*
 * Lists companies, searches them by keyword and submits an application to one, all through the
 * CertificationCompanyService interface. The two list calls pass their input straight through and
 * return the service Observable unchanged. apply is the only method that assembles a request body
 * from separate values.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.mvp.model.api.CertificationCompanyService;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.util.BodyBuilder;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CompanyModel extends BaseModel implements CertificationCompanyContract.Model {

    @Inject
    public CompanyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ItemCompany>> getCompanies() {
        return mRepositoryManager.obtainRetrofitService(CertificationCompanyService.class)
                .getCompanies();
    }

    @Override
    public Observable<List<ItemCompany>> searchCompany(String keyword) {
        return mRepositoryManager.obtainRetrofitService(CertificationCompanyService.class)
                .searchCompany(keyword);
    }

    @Override
    public Observable<Map<String, Object>> apply(long applyId, final String name) {
        // The parameter names differ from the body keys: applyId goes under companyId and name
        // under userName, so apply(42L, n) sends companyId=42 and userName=n.
        RequestBody requestBody = new BodyBuilder()
                .put("companyId", applyId)
                .put("userName", name)
                .build();
        return mRepositoryManager.obtainRetrofitService(CertificationCompanyService.class)
                .apply(requestBody);
    }
}
