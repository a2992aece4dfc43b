/*
 * Defines the three roles of the parking feature. The Model returns Observables of server data,
 * the Presenter exposes void request methods, and the View receives each outcome through a
 * callback. Each callback carries an isOk flag. ParkingPresenter passes true, the data and an
 * empty message on success, or false, null data and the error message on failure.
 */
package cn.welverex.lzm.parking.mvp;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.parking.entity.ParkingCardInfo;
import cn.welverex.lzm.parking.entity.ParkingCardRule;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;
import cn.welverex.lzm.parking.entity.PaymentInfo;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ParkingContract {

    interface View extends IView {
        void onCardRules(boolean isOk, List<ParkingCardRule> rules, String message);
        /**
         * Reports the results of both charge and carOrder; payType is echoed back so the view
         * knows which payment option the PayParameters belong to.
         */
        void onCarOrders(boolean isOk, PayParameters data, int payType, String message);
        void onCardInfo(boolean isOk, ParkingCardInfo info, String message);
        void onPaymentInfo(boolean isOk, PaymentInfo info, String message);
        void onPayHistory(boolean isOk, ListResponse<ParkingPayHistory> data, String message);
        /**
         * Called when a request starts, before any result callback.
         */
        void onRequesting();
    }

    interface Model extends IModel {
        /**
         * Returns the raw response map; the presenter pulls the list out of its cardRules entry.
         */
        Observable<Map<String, Object>> getRules(String carType);
        Observable<PayParameters> charge(String carPlate, int cardId, int monthNum, int payAmount, String validityTime, int payType);
        Observable<ParkingCardInfo> getCardInfo(String carPlate);
        Observable<PaymentInfo> getPaymentInfo(String inOrderNo);
        Observable<PayParameters> carOrder(String carPlate, int receivableAmount, String inTime, String thirdOrderNo, int parkingTime, int payType);
        Observable<ListResponse<ParkingPayHistory>> getHistory(int pageNum, int pageSize);
    }

    interface Presenter extends IPresenter {
        void getRules(String carType);
        void charge(String carPlate, int cardId, int monthNum, int payAmount, String validityTime, int payType);
        void getCardInfo(String carPlate);
        void getPaymentInfo(String inOrderNo);
        void carOrder(String carPlate, int receivableAmount, String inTime, String thirdOrderNo, int parkingTime, int payType);
        void getHistory(int pageNum, int pageSize);
    }

}
