/*
 * Turns each parking request into a call on the Retrofit ParkingService obtained from the
 * repository manager. It returns the Observable unchanged for the presenter to schedule and
 * subscribe. charge and carOrder pack their arguments into a request body; the other calls pass
 * theirs straight to the service.
 */
package cn.welverex.lzm.parking.mvp;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.parking.entity.ParkingCardInfo;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;
import cn.welverex.lzm.parking.entity.PaymentInfo;
import cn.welverex.lzm.parking.mvp.api.ParkingService;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ParkingModel extends BaseModel implements ParkingContract.Model {


    @Inject
    public ParkingModel(IRepositoryManager repositoryManager) {
        // The repository manager comes from the component, which reuses one ParkingModel for its
        // lifetime.
        super(repositoryManager);

    }


    @Override
    public Observable<Map<String, Object>> getRules(String carType) {
        // Nothing is sent here; a Retrofit Rx Observable makes the call only when it is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(ParkingService.class).cardRules(carType);
    }

    @Override
    public Observable<PayParameters> charge(String carPlate, int cardId, int monthNum, int payAmount, String validityTime, int payType) {
        // The key strings are the names the server receives, so renaming one changes the request
        // itself, not only this code.
        RequestBody body = new BodyBuilder()
                .put("carPlate", carPlate)
                .put("cardId", cardId)
                .put("monthNum", monthNum)
                .put("payAmount", payAmount)
                .put("validityTime", validityTime)
                .put("payType",payType)
                .build();
        return mRepositoryManager.obtainRetrofitService(ParkingService.class).cardCharge(body);
    }

    @Override
    public Observable<ParkingCardInfo> getCardInfo(String carPlate) {
        return mRepositoryManager.obtainRetrofitService(ParkingService.class).cardInfo(carPlate);
    }

    @Override
    public Observable<PaymentInfo> getPaymentInfo(String inOrderNo) {
        return mRepositoryManager.obtainRetrofitService(ParkingService.class).paymentInfo(inOrderNo);
    }

    @Override
    public Observable<PayParameters> carOrder(String carPlate, int receivableAmount, String inTime, String thirdOrderNo, int parkingTime, int payType) {
        // payType goes into the body here and is also the value the presenter echoes to
        // onCarOrders.
        RequestBody body = new BodyBuilder()
                .put("carPlate",carPlate)
                .put("receivableAmount",receivableAmount)
                .put("inTime",inTime)
                .put("thirdOrderNo",thirdOrderNo)
                .put("parkingTime",parkingTime)
                .put("payType",payType)
                .build();
        return mRepositoryManager.obtainRetrofitService(ParkingService.class).carOrders(body);
    }

    @Override
    public Observable<ListResponse<ParkingPayHistory>> getHistory(int pageNum, int pageSize) {
        // pageNum and pageSize are passed as given, with no range checks here.
        return mRepositoryManager.obtainRetrofitService(ParkingService.class).getPayHistory(pageNum,pageSize);
    }
}
