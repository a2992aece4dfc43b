/*
 * Presenter for the send-parcel screen: it asks the model for price previews, item types,
 * authorization state and order creation, and turns each reply into a view callback. Network calls
 * run on the io scheduler, deliver on the main thread and end with the view's lifecycle.
 * addressService comes from ARouter during construction, while mErrorHandler and gson are injected
 * afterwards, so methods that subscribe need the handler in place.
 */
package cn.welverex.lzm.express.mvp.presenter;

import android.text.TextUtils;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.lzm.common.service.iservice.IAddressService;
import cn.welverex.lzm.express.mvp.contract.ExpressPostContact;
import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;
import cn.welverex.lzm.express.mvp.model.entity.ExpressWeightBean;
import cn.welverex.lzm.express.mvp.model.entity.MakeOrderRequest;
import cn.welverex.lzm.express.mvp.model.entity.response.ExpressTypeResponse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressPostPresenter extends
		BasePresenter<ExpressPostContact.Model, ExpressPostContact.View> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Gson gson;

	@Autowired(name = "/address/service/AddressService")
	IAddressService addressService;

	@Inject
	public ExpressPostPresenter(ExpressPostContact.Model model, ExpressPostContact.View rootView) {
		super(model, rootView);

		// Fills addressService before any method can be called; the @Inject fields are not yet set
		// at this point.
		ARouter.getInstance().inject(this);
	}

	/**
	 * Needs a recipient with a province, a weight and a company; if any is missing it returns with
	 * no request and no view callback. For province P, weight 2, company code C and orderType 1 it
	 * posts receiverProvince=P, anticipatedWeight=2, expressCompanyCode=C and orderType=1.
	 */
	public void evaluate(ExpressRecipientBean recipient, ExpressWeightBean weight, ExpressCompanyBean company, int orderType) {
		if (recipient == null || TextUtils.isEmpty(recipient.getReceiverProvince())) {
			return;
		}
		if (weight == null) {
			return;
		}
		if (company == null) {
			return;
		}
		JSONObject object=new JSONObject();
		try {
			object.put("receiverProvince", recipient.getReceiverProvince());
			object.put("anticipatedWeight", weight.getWeight());
			object.put("expressCompanyCode", company.getExpressCompanyCode());
			object.put("orderType", orderType);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Sent as a UTF-8 JSON body; the request retries up to 3 times, 2 seconds apart.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

		Observable<JsonObject> mData = mModel.evaluate(body);
		mData.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new LzmErrorHandleSubscriber<JsonObject>(mErrorHandler) {
					@Override
					public void onNext(JsonObject jsonObject) {
						// The reply's anticipatedPrice is read as an int; a null reply yields
						// onEvaluate(false, -1, ...) instead.
						if (jsonObject == null) {
							mRootView.onEvaluate(false, -1, "数据解析出错");
							return;
						}
						int price = jsonObject.get("anticipatedPrice").getAsInt();
						mRootView.onEvaluate(true, price, "");
					}
				});

	}

	/**
	 * 获取快递类型数据
	 * @param company
	 */
	public void getExpressType(ExpressCompanyBean company) {
		// Hides loading in doFinally but does not show it. A null reply or a missing options list
		// is reported through onEvaluate(false, -1, ...), the same channel used for price results.
		mModel.getExpressType(company).subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.hideLoading())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new LzmErrorHandleSubscriber<ExpressTypeResponse>(mErrorHandler) {
					@Override
					public void onNext(ExpressTypeResponse typeResponse) {
						if (typeResponse == null) {
							mRootView.onEvaluate(false, -1, "数据解析出错");
							return;
						}
						if (typeResponse.getOptions() == null) {
							mRootView.onEvaluate(false, -1, "数据解析出错");
							return;
						}

						mRootView.updateExpressType(typeResponse.getOptions());
					}
				});

	}

	public void getAddressInfo() {

		// Delegates to the routed address service; the method is void, so nothing returns to the
		// view from here.
		addressService.getAddressInfo();
	}

	public void makeOrder(MakeOrderRequest postData) {
		// No retries; the view gets onMakeOrderResponse(true, "") on success or (false, message)
		// on error, and loading is hidden either way.
		mModel.makeOrder(postData)
			.subscribeOn(Schedulers.io())
			.retryWhen(new RetryWithDelay(0, 0))
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally(() -> mRootView.hideLoading())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(new LzmErrorHandleSubscriber<JsonObject>(mErrorHandler) {
				@Override
				public void onNext(JsonObject jsonObject) {
					mRootView.onMakeOrderResponse(true, "");
				}

				@Override
				protected void onError(int code,int subCode, String errorMessage) {
					mRootView.onMakeOrderResponse(false, errorMessage);
				}
			});
	}

	public List<ExpressWeightBean> getWeightList() {
		// Synchronous pass-through to the model, unlike the network calls.
		return mModel.getWeightList();
	}

	public void getExpressAuth() {
		mModel.getExpressAuth()
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(0, 0))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.hideLoading())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new LzmErrorHandleSubscriber<JsonObject>(mErrorHandler) {
					@Override
					public void onNext(JsonObject jsonObject) {
						// A missing hasAuthorized or companyName field, or a null reply, throws
						// inside the try and is only printed, so the view gets no update in that
						// case.
						try {
							boolean hasAuth = jsonObject.get("hasAuthorized").getAsBoolean();
							String companyName = jsonObject.get("companyName").getAsString();

							mRootView.updateExpressAuth(hasAuth, companyName);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
