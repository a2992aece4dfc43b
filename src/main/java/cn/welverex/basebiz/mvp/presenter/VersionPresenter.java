/*
 * Presenter that asks whether a newer app version exists. Unlike the other presenters, it builds
 * its own RxErrorHandler from the Context in its constructor instead of having one injected. The
 * handler is therefore ready as soon as construction ends. checkUpgrade runs the model request on
 * IO and reports an Update or an error message to the view.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;
import android.content.Context;

import cn.welverex.basebiz.mvp.contract.VersionContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.ResponseErrorListenerImpl;
import cn.welverex.commom.entity.Update;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VersionPresenter
    extends BasePresenter<VersionContract.Model, VersionContract.View>
    implements VersionContract.Presenter {
  /**
   * Built once per presenter and shared by every checkUpgrade call; no members injector sets it.
   */
  private RxErrorHandler errorHandler;

  @Inject
  AppManager mAppManager;
  @Inject
  Application mApplication;

  @Inject
  public VersionPresenter(VersionContract.Model model, Context context, VersionContract.View rootView) {
	super(model, rootView);
	// Errors from the subscriber are routed through ResponseErrorListenerImpl, and the handler is
	// bound to the Context passed to the constructor.
	errorHandler = RxErrorHandler
		.builder()
		.with(context)
		.responseErrorListener(new ResponseErrorListenerImpl())
		.build();
  }

  @Override
  public void checkUpgrade(int appId, String currentVername, int type) {
	mModel.checkUpgrade(appId, currentVername, type)
		.subscribeOn(Schedulers.io())
		.doOnSubscribe(disposable -> mRootView.onRequesting())
		.subscribeOn(AndroidSchedulers.mainThread())
		.observeOn(AndroidSchedulers.mainThread())
		.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
		.subscribe(new LzmErrorHandleSubscriber<Update>(errorHandler) {
		  @Override
		  public void onNext(Update id) {
			// The Update from the model is passed to the view as it is, together with a null
			// message.
			mRootView.onNewVersion(true, id, null);
		  }

		  @Override
		  protected void onError(int code, int status, String message) {
			mRootView.onNewVersion(false, null, message);
		  }
		});
  }
}
