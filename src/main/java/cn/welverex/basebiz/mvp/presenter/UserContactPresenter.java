/*
 * Presenter for the contacts screen. It asks the model for companies or for one company's
 * contacts, runs each request off the main thread, and reshapes the result. It then reports
 * success or failure to the view through one callback per request. The RxErrorHandler field is set
 * after construction, so neither request may start until injection has finished.
 */
package cn.welverex.basebiz.mvp.presenter;

import cn.welverex.basebiz.bean.contact.Company;
import cn.welverex.basebiz.bean.contact.Department;
import cn.welverex.basebiz.mvp.contract.ContactContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.ItemCompany;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserContactPresenter extends
	BasePresenter<ContactContract.Model, ContactContract.View>
    implements ContactContract.Presenter {

  @Inject
  RxErrorHandler mErrorHandler;

  @Inject
  public UserContactPresenter(ContactContract.Model model, ContactContract.View rootView) {
    super(model, rootView);
  }

  @Override
  public void myCompanies() {
    // The first subscribeOn moves the model call onto the IO scheduler, and results come back on
    // the main thread. The lifecycle transformer ties the chain to the view's lifecycle, so
    // callbacks stop once the view goes away.
    mModel.myCompanies()
	    .subscribeOn(Schedulers.io())
	    .subscribeOn(AndroidSchedulers.mainThread())
	    .observeOn(AndroidSchedulers.mainThread())
	    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
	    .subscribe(new LzmErrorHandleSubscriber<List<ItemCompany>>(mErrorHandler) {
		@Override
		public void onNext(List<ItemCompany> companyList) {
		  // only authenticated companies are reported
		  List<ItemCompany> companies = new ArrayList<>();
		  // A null or empty list still reports success, with an empty list. For example, three
		  // companies of which two are authenticated give a list of two. The input order is kept.
		  if (companyList != null && !companyList.isEmpty()) {
			for (ItemCompany item : companyList) {
			  if (item.isAuthened()) {
				companies.add(item);
			  }
			}
		  }
		  mRootView.onCompanyStatus(true, companies, null);
		}

		@Override
		protected void onError(int code, int status, String message) {
		  mRootView.onCompanyStatus(false, null, message);
		}
	  });
  }

  @Override
  public void getContacts(ItemCompany itemCompany) {
	// itemCompany is dereferenced here and again inside onNext, so it must be non-null. Its id
	// selects the company, and its name labels the result.
	mModel.getContacts(itemCompany.getCompanyId())
		.subscribeOn(Schedulers.io())
		.subscribeOn(AndroidSchedulers.mainThread())
		.observeOn(AndroidSchedulers.mainThread())
		.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
		.subscribe(new LzmErrorHandleSubscriber<Company>(mErrorHandler) {
		  @Override
		  public void onNext(Company item) {
			// Builds a root Department that stands for the whole company. Members without a group
			// become its direct contacts, and the organizations become its children. The id and
			// name come from the itemCompany passed in, not from the response.
			Department department = new Department();
			department.setContacts(item.getUngroup());
			department.setChildren(item.getOrganizations());
			department.setDepartmentId(itemCompany.getCompanyId());
			department.setDepartmentName(itemCompany.getCompanyName());
			mRootView.onGetContacts(true, department, null);
		  }

		  @Override
		  protected void onError(int code, int status, String message) {
			mRootView.onGetContacts(false, null, message);
		  }
		});
  }
}
