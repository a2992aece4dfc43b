/*
 * Shows why an account logout request was refused. It reads the "list" extra of order-type keys,
 * turns each key into a Chinese pending-order message and writes them into the error text view,
 * one per line. The only action is the tvSubmit button, which closes the screen, and the
 * UserAuthContract.View callbacks are left empty.
 */
package cn.welverex.basebiz.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LogoutServiceErrorActivity extends BaseActivity<UserAuthPresenter> implements UserAuthContract.View {

    @BindView(R2.id.tvErrorTxt)
    TextView tvErrorTxt;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_logout_service_error;
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.log_out_apply);
        //设置状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected void initViews() {
        List<String> intentList = new ArrayList<>();
        String tvTxt = "";

        // Replaces the empty list created above with the string-array extra passed under the key
        // "list".
        intentList = getIntent().getStringArrayListExtra("list");

        // Circled-number markers for the first four lines; index i picks the marker for the entry
        // at index i.
        List<String> shoppingList = new ArrayList<>();
        shoppingList.add("①");
        shoppingList.add("②");
        shoppingList.add("③");
        shoppingList.add("④");

        // Builds one line per entry. Entry 0 starts the text, entries 1 to 3 get a newline and
        // their marker, and entries from index 4 on get a newline with no marker. For example,
        // ["shopping", "food"] gives "① 商城有未完成的订单" followed by "\n② 美食有未完成的订单". An empty list
        // leaves the text empty.
        for (int i = 0; i < intentList.size(); i++) {
            if (i == 0) {
                tvTxt = shoppingList.get(0) + getMessage(intentList.get(i));
            } else {
                // Keeps get(i) within the four markers; without this check a fifth entry would
                // throw IndexOutOfBoundsException.
                if (i < 4) {
                    tvTxt = tvTxt + "\n" + shoppingList.get(i) + getMessage(intentList.get(i));
                } else {
                    tvTxt = tvTxt + "\n" + getMessage(intentList.get(i));
                }
            }
        }

        tvErrorTxt.setText(tvTxt);
    }

    /**
     * No-op: this screen only shows the list it was started with and makes no presenter calls.
     */
    @Override
    public void onUserWithdraw(boolean isSuccess, String msg) {

    }

    @Override
    public void onCheckWithdraw(boolean isSuccess, List<String> list) {

    }

    /**
     * Maps an order-type key to its message, and each message starts with a space so it sits after
     * the marker. An unknown key returns an empty string, so its line shows only the marker, or
     * nothing past the fourth entry. A null key would make the string switch throw
     * NullPointerException.
     */
    private String getMessage(String type) {
        //shopping:商城 meeting:会议室预订订单 food:美食 express:快递
        String status = "";
        switch (type) {
            case "shopping":
                status = " 商城有未完成的订单";
                break;

            case "meeting":
                status = " 会议室预定有未完成的订单";
                break;

            case "food":
                status = " 美食有未完成的订单";
                break;

            case "express":
                status = " 快递有未完成的订单";
                break;
            default:
                break;
        }
        return status;
    }

    @Override
    public void onVerify(boolean isSuccess, String msg) {

    }

    /**
     * The button (返回) only closes this screen.
     */
    @OnClick({R2.id.tvSubmit})
    public void click(View view) {
        if (view.getId() == R.id.tvSubmit) {
            finish();
        }
    }
}
