/*
 * Shows an order's status history in a dialog sized to 80% of the screen width and 70% of its
 * height. The constructor stores the order id and injects an OrderActionsPresenter with this
 * dialog as its view. onCreate builds the layout, sets the StatusLayout's starting state and asks
 * the presenter for the actions. The presenter reports back through onRequesting and onResult,
 * which switch the status layout and either fill the action list or show an error tip. The back
 * icon dismisses the dialog and then notifies the cancel listener, if set.
 */
package cn.welverex.ec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;
import cn.welverex.ec.di.order.DaggerOrderActionComponent;
import cn.welverex.ec.entity.OrderAction;
import cn.welverex.ec.mvp.contract.OrderActionContract;
import cn.welverex.ec.mvp.presenter.OrderActionsPresenter;

import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

public class OrderProgressDialog extends Dialog implements OrderActionContract.View {
    private LinearLayout llActions;
    @Inject
    OrderActionsPresenter presenter;
    private StatusLayout slOrderAction;
    private Context context;
    private int orderId;
    /**
     * Assigned in init so that onResult can inflate rows. getActions is only requested after this
     * assignment.
     */
    private LayoutInflater inflater;

    public OrderProgressDialog(@NonNull Context context, int orderId) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
        this.orderId = orderId;
        // DI
        DaggerOrderActionComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .view(this)
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.popwindow_order_progress, null);
        setContentView(view);
        ImageView imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(new clickListener());

        llActions = (LinearLayout) view.findViewById(R.id.al_order_actions);
        slOrderAction = (StatusLayout) view.findViewById(R.id.sl_order_actions);
        // start in the loading state
        slOrderAction.setContentViewResId(R.id.al_order_actions)
                .setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading)
                .setErrorViewResId(R.id.rl_load_failure)
                .initWithState(4);
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();


        ScreenUtil.ScreenSize screenSize = ScreenUtil.getScreenSize(context);
        // Casts after scaling, so a 1080x1920 screen gives a dialog of 864 by 1344 pixels.
        lp.width = (int) (screenSize.width * 0.8);
        lp.height = (int) (screenSize.height * 0.7);
        window.setAttributes(lp);

        // Requested only after the status layout and llActions exist, since both callbacks write
        // to them.
        presenter.getActions(this.orderId);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onRequesting() {
        slOrderAction.setState(StatusLayout.STATE_LOADING);
    }

    @Override
    public void onResult(boolean success, List<OrderAction> list, String error) {
        // The status layout switches to content even on failure; the error text appears in a
        // separate tip dialog instead.
        slOrderAction.setState(StatusLayout.STATE_CONTENT);
        if (success) {

            // A null or empty list leaves llActions with no rows while the content state shows.
            // The empty view is not selected here.
            if (list != null && list.size() > 0) {

                for (OrderAction action : list) {
                    View view = inflater.inflate(R.layout.item_order_action, null);
                    TextView tvActions = (TextView) view.findViewById(R.id.tv_actions);
                    TextView tvTimeOccur = (TextView) view.findViewById(R.id.tv_time_occur);
                    tvActions.setText(action.getOrderStatusDesc());
                    tvTimeOccur.setText(TimeUtil.formatDate(action.getOccurTime()));
                    llActions.addView(view);


                    // Adds a 1dp-wide, 37dp-tall divider, inset 37dp on the left and 5dp above and
                    // below, after every action except the one at the last index as found by
                    // indexOf. For example, three actions yield action, line, action, line,
                    // action.
                    if (list.indexOf(action) != list.size() - 1) {
                        View view_1 = inflater.inflate(R.layout.item_order_action_line, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 1f), DisplayUtil.dip2px(context, 37f));
                        layoutParams.setMargins(DisplayUtil.dip2px(context, 37f), DisplayUtil.dip2px(context, 5f), DisplayUtil.dip2px(context, 0f), DisplayUtil.dip2px(context, 5f));
                        view_1.setLayoutParams(layoutParams);
                        llActions.addView(view_1);
                    }
                }

            }
        } else {
            TipManager.showDialog(context, ResUtil.str(R.string.dialog_tip_title), error);

        }
    }


    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_back) {
                // Dismisses first, then calls the cancel listener if one was set. Without a
                // listener, the tap only dismisses.
                dismiss();
                if (clickCancelListener != null) {
                    clickCancelListener.clickCancel();
                }

            }
        }
    }


    /**
     * Null until setClickCancelListener is called, which can happen any time before the back icon
     * is tapped.
     */
    private OnClickCancelListener clickCancelListener;

    public void setClickCancelListener(OnClickCancelListener clickCancelListener) {
        this.clickCancelListener = clickCancelListener;
    }

    /**
     * Callback run after the back icon has dismissed the dialog.
     */
    public interface OnClickCancelListener {
        void clickCancel();
    }

}
