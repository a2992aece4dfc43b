/*
 * A dialog listing the payment methods that PayHelper returns for the given biz value. In
 * onCreate, the list is fetched, the layout is inflated, and a ListView row is bound per method,
 * showing an icon looked up by name and the method's name. A row tap dismisses the dialog and
 * passes that method's id to the optional listener. The close icon cancels.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.welverex.commom.entity.PaymentMethod;
import cn.welverex.commom.util.PayHelper;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.sdk.R;

import com.jess.arms.utils.ArmsUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式选择弹框
 */
public class PayDialog extends Dialog implements AdapterView.OnItemClickListener {

    public static final String WEB = "web";
    public static final String EC = "ec";
    public static final String MEETING_ROOM = "meetingRoom";
    public static final String PARKING = "parking";

    public static final int WE_CHAT = 10;
    public static final int ALI_PAY = 20;

    /**
     * This starts empty, so the adapter still has a list if fetching fails.
     */
    private List<PaymentMethod> paymentMethodList = new ArrayList<>();

    private Context context;

    private ListView lvPaymentMethods;
    private ImageView ivClose;
    private OnItemSelectedListener itemSelectedListener;

    private String biz;
    public PayDialog(Context context, String biz) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
        this.biz = biz;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        try {
            // If fetching throws, the error is logged and shown in a snackbar. The list stays as
            // it was, normally empty, so the dialog opens with no rows.
            paymentMethodList = PayHelper.getPaymentMethods(context, biz);
        } catch (Exception e){
            e.printStackTrace();
            ArmsUtils.snackbarText(context.getString(R.string.get_payment_info_error));

        }

        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_pay, null);
        setContentView(root);
        lvPaymentMethods = root.findViewById(R.id.lv_payment_methods);
        ivClose = root.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v-> {
            // This uses cancel rather than dismiss, so an OnCancelListener fires for the close
            // icon but not for a row tap.
            cancel();
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        dialogWindow.setAttributes(attributes);
        lvPaymentMethods.setAdapter(new CommonAdapter<PaymentMethod>(context, R.layout.item_payment_method, paymentMethodList) {
            @Override
            protected void convert(ViewHolder viewHolder, PaymentMethod item, int position) {
                // The row reads from paymentMethodList by position. This is the same list the
                // adapter was given.
                PaymentMethod paymentMethod = paymentMethodList.get(position);

                // The icon is resolved by name among mipmap resources in the package of
                // cn.welverex.res.R. A result of -1 means not found, and the row then keeps its
                // layout's default image.
                int id = ResUtil.getResId(cn.welverex.res.R.class.getPackage().getName(), "mipmap", paymentMethod.getIconIdName());
                if(id != -1){
                    viewHolder.setImageResource(R.id.iv_icon, id);
                }
                viewHolder.setText(R.id.tv_name, paymentMethod.getName());
            }
        });
        lvPaymentMethods.setOnItemClickListener(this);
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the callback. The listener receives the PaymentMethod's
        // own id, not the row position.
        dismiss();
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(paymentMethodList.get(position).getId());
        }
    }


    /**
     * listener for the selected item
     */
    public interface OnItemSelectedListener {
        /**
         * when any item is selected
         */
        void onItemSelected(int type);
    }
}
