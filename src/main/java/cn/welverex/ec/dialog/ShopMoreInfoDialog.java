/*
 * Shows a full-width dialog at the bottom of the screen with a shop's opening hours, announcement
 * and contact number, and offers to dial that number when it is tapped. The constructor inflates
 * the layout, binds the annotated fields and click handler with ButterKnife, sizes and places the
 * window, then fills the texts. Binding has to come before initData, because initData writes into
 * the bound TextViews.
 */
package cn.welverex.ec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.commom.util.TipManager;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;

public class ShopMoreInfoDialog extends Dialog {
    private Context mContext;
    /**
     * May be null; initData then leaves the three text views as the layout defines them.
     */
    private ShopInfoEntity mShopInfo;
    @BindView(R2.id.tv_shop_hours_value)
    TextView mTvShopHoursValue;
    @BindView(R2.id.tv_shop_announce_value)
    TextView mTvShopAnnounceValue;
    @BindView(R2.id.tv_shop_phone_value)
    TextView mTvShopPhoneValue;

    public ShopMoreInfoDialog(@NonNull Context context, ShopInfoEntity shopInfo) {
        super(context, R.style.my_dialog_style);
        this.mContext = context;
        mShopInfo = shopInfo;
        // Inflated with no parent, so the root's layout size is ignored; setLayout sets the window
        // size instead.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_shop_info_more, null));
        ButterKnife.bind(this);
        setLayout();
        initData();
    }

    private void initData() {
        if (null != mShopInfo) {
            mTvShopHoursValue.setText(mShopInfo.getOpeningDuring());
            mTvShopAnnounceValue.setText(mShopInfo.getAnnouncement());
            mTvShopPhoneValue.setText(mShopInfo.getContact());
        }
    }

    /**
     * Annotations use R2 ids because they are usable as annotation constants, while the checks
     * below compare against R ids at runtime; both name the same views.
     */
    @OnClick({R2.id.iv_close, R2.id.tv_shop_phone_value})
    protected void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.tv_shop_phone_value == id) {
            // Tapping the number does not dial at once; it opens a confirmation dialog showing the
            // contact, and only its action button calls TipManager.callPhone, reading the contact
            // again at that moment.
            TipManager.showDialog(mContext, "呼叫", mShopInfo.getContact(), "立即拨号", (dialog, i) -> TipManager.callPhone(mContext, mShopInfo.getContact())
            );
        }
    }


    private void setLayout() {
        Window window = this.getWindow();
        if (window != null) {
            // Clears the decor view's padding so the MATCH_PARENT width really reaches both screen
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Anchors the window to the bottom, and the animation style below controls how it
            // enters and leaves.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            // Keeps the soft keyboard hidden while the dialog is shown.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
