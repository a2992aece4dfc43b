/*
 * Implements the order Model on OrderService. It builds the JSON request bodies for preview,
 * create, update and payOrder, and passes the detail and list queries straight through. preview
 * and create take different routes to a body: preview hands a map to BodyBuilder, while create
 * assembles an org.json object by hand so it can drop optional fields, using Gson to turn each
 * detail into nested JSON.
 */
package cn.welverex.ec.mvp.model;

import android.text.TextUtils;

import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.ec.entity.FullOrderDetail;
import cn.welverex.ec.entity.MyOrderList;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.entity.OrderPreview;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.model.api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderModel extends BaseModel implements OrderContract.Model {
    /**
     * A single Gson instance is created in the constructor and reused for every detail that create
     * serializes.
     */
    private Gson gson;
    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_CONFIRM = 2;

    @Inject
    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        gson = new Gson();
    }

    @Override
    public Observable<OrderPreview> preview(List<OrderDetail> orderDetails) {
        // The detail list goes into the map as is, under the key orderDetails, and BodyBuilder
        // serializes the whole map.
        Map<String, Object> params = new HashMap<>();
        params.put("orderDetails", orderDetails);

        RequestBody body = BodyBuilder.build(params);
        return mRepositoryManager.obtainRetrofitService(OrderService.class).preview(body);
    }

    @Override
    public Observable<Map<String, Object>> create(String customerRemark, String receiverName, String receiverContact, String receiverAddress, int recordId, List<OrderDetail> orderDetails) {


        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and "", so in either case the customerRemark
            // key is missing from the body instead of being sent empty.
            if (!TextUtils.isEmpty(customerRemark)) {
                jsonObject.put("customerRemark", customerRemark);
            }

            JSONArray detailArray = new JSONArray();
            // A null orderDetails list throws a NullPointerException here, since the enhanced for
            // loop iterates it directly.
            for (OrderDetail detail : orderDetails) {
                // Each detail is serialized to a JSON string with Gson and then parsed back into a
                // JSONObject, so the array holds nested objects and not quoted strings.
                detailArray.put(new JSONObject(gson.toJson(detail)));
            }

            // The receiver fields are put even when they are null; org.json's put with a null
            // value removes the key, so null receivers are simply absent from the body.
            jsonObject.put("orderDetails", detailArray)
                    .put("receiverName", receiverName)
                    .put("receiverContact", receiverContact)
                    .put("receiverAddress", receiverAddress);

            // A recordId of 0 is treated as no record, and the key is left out; any other value,
            // negatives included, is sent.
            if (recordId != 0) {
                jsonObject.put("recordId", recordId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = BodyBuilder.build(jsonObject.toString());
        return mRepositoryManager.obtainRetrofitService(OrderService.class).create(requestBody);
    }

    @Override
    public Observable<Map<String, Object>> update(int oid, int type) {
        // The body holds only the type value; the order id is passed as a separate argument to
        // OrderService.update.
        RequestBody requestBody = new BodyBuilder()
                .put("type", type)
                .build();
        return mRepositoryManager.obtainRetrofitService(OrderService.class).update(oid, requestBody);
    }

    /**
     * 支付条单
     *
     * @param orderId
     * @param payType
     * @return
     */
    @Override
    public Observable<Map<String, Object>> payOrder(int orderId, int payType) {
        // As in update, the body carries only payType and the order id travels as a separate
        // service argument.
        RequestBody requestBody = new BodyBuilder()
                .put("payType", payType)
                .build();

        return mRepositoryManager.obtainRetrofitService(OrderService.class).payOrder(orderId, requestBody);
    }

    @Override
    public Observable<FullOrderDetail> getDetail(int orderId) {
        // The full order detail is fetched by id with no request body.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getDetail(orderId);
    }

    @Override
    public Observable<MyOrderList> getOrderList(String status, int page, int pageSize) {
        // status, page and pageSize go to the service unchanged, so the meaning of status and how
        // paging starts are determined by the service.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderList(status, page, pageSize);
    }
}
