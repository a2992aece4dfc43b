/*
 * MVP contract for listing the user's companies and loading a company's contact tree. The types
 * differ between layers. Presenter.getContacts takes an ItemCompany, but the Model needs an int
 * companyId. The Model emits a Company, but the View receives a Department root, so the presenter
 * has to convert between these types.
 */
package cn.welverex.basebiz.mvp.contract;

import cn.welverex.basebiz.bean.contact.Company;
import cn.welverex.basebiz.bean.contact.Department;
import cn.welverex.commom.entity.ItemCompany;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ContactContract {

    interface View extends IView {
        void onRequesting();

        void onCompanyStatus(boolean success, List<ItemCompany> itemCompanys, String msg);

        void onGetContacts(boolean success, Department root, String msg);
    }

    interface Presenter extends IPresenter {
        void myCompanies();

        void getContacts(ItemCompany company);
    }

    interface Model extends IModel {
        Observable<List<ItemCompany>> myCompanies();

        Observable<Company> getContacts(int companyId);
    }
}
