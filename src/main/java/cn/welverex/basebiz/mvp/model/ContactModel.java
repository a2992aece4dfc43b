/*
 * Fetches the user's companies and, for a given company id, its contacts. Each is a single
 * ContactService call whose Observable goes back unchanged.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.basebiz.bean.contact.Company;
import cn.welverex.basebiz.mvp.contract.ContactContract;
import cn.welverex.basebiz.mvp.model.api.ContactService;
import cn.welverex.commom.entity.ItemCompany;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ContactModel extends BaseModel implements ContactContract.Model {

    @Inject
    public ContactModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ItemCompany>> myCompanies() {
        return mRepositoryManager.obtainRetrofitService(ContactService.class)
                .myCompanies();
    }

    @Override
    public Observable<Company> getContacts(int companyId) {
        // companyId is passed as is, and the result is one Company object rather than a list.
        return mRepositoryManager.obtainRetrofitService(ContactService.class)
                .getContacts(companyId);
    }
}
