/*
 * Adds a QR-code popup to the order detail screen built by BaseOrderDetailActivity. initViews
 * builds a dialog sized from the screen width and keeps references to its image and shop-name
 * views. bindData shows the QR entry view only for order status 3, fills the shop name and renders
 * the order id as a QR bitmap on an IO thread. The bitmap is then set into the dialog's image on
 * the main thread. Tapping the entry view opens the dialog, so bindData has to run after initViews
 * has created the dialog views.
 */
package cn.welverex.ec.mvp.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.util.CodeCreator;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.entity.FullOrderDetail;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


/**
 * @description 订单详情界面
 */
@Route(path = "/ec/OrderDetailActivity")
public class OrderDetailActivity extends BaseOrderDetailActivity {


    @BindView(R2.id.vi_qr_code)
    View vi_qr_code;
    /**
     * Not bound by ButterKnife: it lives in the dialog's layout and is found in initViews.
     */
    ImageView iv_order_detail_qrcode;

    @Override
    protected void initViews() {
        super.initViews();
        qrCodeDialog = new Dialog(this);
        WindowManager.LayoutParams layoutParams = qrCodeDialog.getWindow().getAttributes();
        // The dialog is 3/5 of the screen wide and 1.3 times that tall; a 1080-pixel-wide screen
        // gives 648 by 842, since 648*1.3 = 842.4 and the cast drops the fraction.
        dialogWidth = ViewUtil.getScreenWidth(this)*3/5;
        layoutParams.width = dialogWidth;
        layoutParams.height = (int) (dialogWidth*1.3);
        // The dialog layout is inflated with no parent, so its size comes from the window
        // attributes applied below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_detail_qrcode,null);
        iv_order_detail_qrcode = view.findViewById(R.id.iv_order_detail_qrcode);
        tv_order_shop_name = view.findViewById(R.id.tv_order_shop_name);
        qrCodeDialog.setContentView(view);
        qrCodeDialog.getWindow().setAttributes(layoutParams);
    }


    Dialog qrCodeDialog;
    int dialogWidth;

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the dialog's window is not left attached;
        // this relies on initViews having created it.
        qrCodeDialog.dismiss();
        super.onDestroy();
    }
    TextView tv_order_shop_name;
    @Override
    protected void bindData(FullOrderDetail orderDetail) {
        // Visibility is set before the base class binds the rest of the order.
        ViewUtil.showView(vi_qr_code, orderDetail.getOrderStatus()==3);// 是否显示二维码
        super.bindData(orderDetail);
        tv_order_shop_name.setText(orderDetail.getShopName());
        // 生成二维码
        final String content = String.valueOf(orderDetail.getOrderId());
        // The QR bitmap is square, with each side equal to the dialog width. It is wrapped in an
        // array because RxJava 2 does not allow a callable to emit null, and the array lets a null
        // bitmap still reach the subscriber.
        Observable.fromCallable(() -> {
            Bitmap bitmap = CodeCreator.createQRCode(content, dialogWidth,
                    dialogWidth, null);
            return new Bitmap[]{bitmap};
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bitmapHolder -> {
                // The result is ignored once the activity is finishing, since the image view may
                // be going away.
                if (isFinishing()){
                    return;
                }
                if (bitmapHolder != null && iv_order_detail_qrcode != null) {
                    iv_order_detail_qrcode.setImageBitmap(bitmapHolder[0]);
                }
            });
    }

    @OnClick(R2.id.vi_qr_code)
    public void onCreateQrCode(View view){
         qrCodeDialog.show();
    }
}
