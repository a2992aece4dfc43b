/*
 * Shows the saved express recipients and lets the user pick, add or edit one. initViews builds a
 * list adapter and fills it through updateData, which reloads every entry from
 * ExpressAddressService and toggles the empty tip. Tapping a row returns that recipient to the
 * caller under the extra key ExpressRecipientBean. The toolbar action and each row's edit icon
 * open PostAddressActivity for a result, and onActivityResult either reloads the list or passes
 * the returned data straight back to this activity's caller.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.welverex.commom.db.ExpressAddressService;
import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.vi_empty_tip)
    View vi_empty_tip;
    @BindView(R2.id.tool_bar)
    LzmBar mToolBar;

    CommonAdapter<ExpressRecipientBean> adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.address_activity_address_manage;
    }

    /**
     * The caller gets RESULT_OK either with the tapped row under ExpressRecipientBean or with
     * whatever data PostAddressActivity returned.
     */
    public static void lunchForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, whatever its request code, reloads the list; the
        // returned intent is not read.
        if (resultCode != RESULT_OK) {
            onSelectRecipient(data);
            return;
        }
        // A RESULT_OK for the recipient request is forwarded unchanged to this activity's caller
        // and the screen closes; OK results for other request codes do nothing.
        switch (requestCode) {
            case PostAddressActivity.REQ_CODE_RECIPIENT:
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();

        if (mToolBar != null) {
            mToolBar.getRightTv().setTextColor(getResources().getColor(R.color.c1));
            // Passing null instead of a bean opens PostAddressActivity with no existing recipient,
            // unlike the edit icon, which passes the row's bean.
            mToolBar.setRightOnClick(() -> PostAddressActivity.lunchForResult(AddressManageActivity.this, null, PostAddressActivity.REQ_CODE_RECIPIENT));
        }

        // The adapter starts with an empty list, and updateData fills that same list in place
        // through getDatas().
        adapter = new CommonAdapter<ExpressRecipientBean>
                (this, R.layout.rcitem_addr_manage, new ArrayList<ExpressRecipientBean>()) {
            @Override
            protected void convert(ViewHolder holder, ExpressRecipientBean bean, int position) {

                holder.setText(R.id.tv_recipient_userinfo, String.format("%s %s", bean.getName(),
                        bean.getPhone()));
                holder.setText(R.id.tv_recipient_addr, bean.getAddress());

                // Tapping the whole row returns its bean and finishes; the edit icon has its own
                // listener and opens the editor instead.
                holder.getConvertView().setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("ExpressRecipientBean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                });

                holder.setOnClickListener(R.id.iv_addr_manage_edit, v -> {
                    PostAddressActivity.lunchForResult(AddressManageActivity.this, bean, PostAddressActivity.REQ_CODE_RECIPIENT);
                });

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        updateData();
    }


    private void onSelectRecipient(Intent intent) {
        updateData();
    }

    /**
     * Clears and refills the adapter's own list rather than swapping it, so the adapter keeps its
     * reference. The empty tip is shown only when the reload gives zero entries.
     */
    private void updateData() {
        List<ExpressRecipientBean> list = ExpressAddressService.getAll();
        adapter.getDatas().clear();
        adapter.getDatas().addAll(list);
        adapter.notifyDataSetChanged();

        ViewUtil.showView(vi_empty_tip, adapter.getDatas().isEmpty());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
