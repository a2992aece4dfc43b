/*
 * MVP contract for listing companies, searching them by name, and applying with a company id and a
 * card number. Each Presenter call has a Model Observable. onCompanyStatus and onCompanySearched
 * both carry ItemCompany lists, which match the list types of getCompanies and searchCompany.
 * Every callback also gets a success flag and a message.
 */
package cn.welverex.basebiz.mvp.contract;

import cn.welverex.commom.entity.ItemCompany;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CertificationCompanyContract {

    interface View extends IView {
        void onRequesting();

        void onCompanyStatus(boolean success, List<ItemCompany> itemCompanys, String msg);

        void onCompanySearched(boolean success, List<ItemCompany> itemCompanys, String msg);

        void onApplyComplete(boolean success, String msg);
    }

    interface Presenter extends IPresenter {
        void getCompanies();

        void searchCompany(String name);

        void apply(long companyId,String cardNo);
    }

    interface Model extends IModel {
        Observable<List<ItemCompany>> getCompanies();

        Observable<List<ItemCompany>> searchCompany(String name);

        Observable<Map<String, Object>> apply(long companyId, String cardNo);
    }
}
