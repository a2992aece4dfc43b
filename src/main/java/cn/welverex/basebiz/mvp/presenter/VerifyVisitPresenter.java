/*
 * Presenter for checking a visit booking. It reads a booking's status and changes that status
 * through the model, running both requests on the IO scheduler. It tells the view when a request
 * starts and when it finishes or fails. The error handler, AppManager and Application fields are
 * filled after construction by the members injector. Only the error handler is used by the
 * requests shown here.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.basebiz.mvp.contract.VisitorContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VerifyVisitPresenter
    extends BasePresenter<VisitorContract.Model, VisitorContract.View>
    implements VisitorContract.Presenter {

  @Inject
  RxErrorHandler mErrorHandler;
  @Inject
  AppManager mAppManager;
  @Inject
  Application mApplication;

  @Inject
  public VerifyVisitPresenter(VisitorContract.Model model, VisitorContract.View rootView) {
	super(model, rootView);
  }

  /**
   * 获取预约状态
   *
   * @param visitId 预约订单ID
   */
  @Override
  public void getVisitStatus(long visitId) {
	mModel.getVisitStatus(visitId)
		.subscribeOn(Schedulers.io())
		.doOnSubscribe(disposable -> mRootView.onRequesting())
		.subscribeOn(AndroidSchedulers.mainThread())
		.observeOn(AndroidSchedulers.mainThread())
		.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
		.subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
		  @Override
		  public void onNext(Map<String, Object> id) {
			// The response must contain a "status" entry stored as a Double. It is truncated to
			// int, so 2.0 gives 2 and 2.9 would also give 2. A missing entry fails when it is
			// unboxed.
			double status = (Double) id.get("status");
			mRootView.onStatusResult(true, (int) status, null);
		  }

		  @Override
		  protected void onError(int code, int status, String message) {
			// On failure the status passed is 0, so the view has to look at the boolean before it
			// uses the number.
			mRootView.onStatusResult(false, 0, message);
		  }
		});
  }

  /**
   * 修改预约状态
   *
   * @param visitId 预约订单ID
   * @param status  新状态
   */
  @Override
  public void changeVisitStatus(long visitId, int status) {
	mModel.changeVisitStatus(visitId, status)
		.subscribeOn(Schedulers.io())
		.doOnSubscribe(disposable -> mRootView.onRequesting())
		.subscribeOn(AndroidSchedulers.mainThread())
		.observeOn(AndroidSchedulers.mainThread())
		.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
		.subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
		  @Override
		  public void onNext(Map<String, Object> id) {
			// The response body is ignored; reaching onNext alone counts as success.
			mRootView.onChangeStatus(true, null);
		  }

		  @Override
		  protected void onError(int code, int status, String message) {
			// Failure is reported with the same null second argument as success, so only the
			// boolean tells the two apart.
			mRootView.onChangeStatus(false, null);
		  }
		});
  }
}
