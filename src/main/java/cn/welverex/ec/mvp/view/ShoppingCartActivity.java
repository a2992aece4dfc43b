/*
 * Shows the locally stored shopping cart grouped by shop, lets the user switch into an edit mode,
 * select items and delete them. init() reads the cart from ShopCartManager and sends a reduced
 * per-shop summary to the presenter; the reply arrives in onShoppingCartPreview, which fills mList
 * and redraws. The fields isEdit and isAllSelected are shared by the toolbar, the select-all
 * control, the adapter callbacks and the delete button. Deleting removes items both from
 * ShopCartManager and from the adapter's lists. onNothing switches to the empty view and turns off
 * editing.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.adapter.ShoppingCartAdapter;
import cn.welverex.ec.di.shopping.cart.DaggerShoppingCartComponent;
import cn.welverex.ec.entity.GoodsInfoSimpleEntity;
import cn.welverex.ec.entity.ShopCartPreviewEntity;
import cn.welverex.ec.entity.ShopCartSimpleEntity;
import cn.welverex.ec.entity.ShopCartSimplePreviewEntity;
import cn.welverex.ec.entity.ShoppingCartOrderEntity;
import cn.welverex.ec.mvp.contract.ShoppingCartContract;
import cn.welverex.ec.mvp.presenter.ShoppingCartPresenter;
import cn.welverex.ec.util.ShopCartManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

@Route(path = "/ec/ShoppingCartActivity")
public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements ShoppingCartContract.View {

    @BindView(R2.id.tool_bar)
    LzmBar mToolBar;
    @BindView(R2.id.rcv)
    RecyclerView mRcv;
    @BindView(R2.id.iv_nothing)
    ImageView mIvNothing;
    @BindView(R2.id.tv_nothing)
    TextView mTvNothing;
    @BindView(R2.id.iv_all_selector)
    ImageView mIvAllSelector;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.container_delete)
    ConstraintLayout mContainerDelete;

    /**
     * Rows shown by the adapter, one per shop; handed to the adapter at construction and refilled
     * only in onShoppingCartPreview.
     */
    private List<ShoppingCartOrderEntity> mList = new ArrayList<>();

    private ShoppingCartAdapter mAdapter;
    /**
     * True while the delete bar is shown and the adapter is in edit status.
     */
    private boolean isEdit = false;
    /**
     * When true, the delete button clears the whole cart without checking each item, so every path
     * that leaves edit mode or empties the list resets it.
     */
    private boolean isAllSelected = false;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .statusBarColor(R.color.shopping_cart_view_bg)
                .statusBarDarkFont(true)
                .init();

        UmengEventUtil.onClick(this, "shopping_cart");

        mAdapter = new ShoppingCartAdapter(this, mList);

        // Turns off change animations so the frequent notifyDataSetChanged calls redraw rows
        // without the change animation.
        if (mRcv.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRcv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.setAdapter(mAdapter);

        // Runs the first load here, and onResume calls init again, so the cart is reloaded each
        // time the screen comes back.
        init();

        // The edit toggle does nothing while the adapter has no rows, which matches onNothing
        // disabling the same button.
        mToolBar.setRightOnClick(() -> {
            if (null != mAdapter && mAdapter.getDatas().size() > 0) {
                isEdit = !isEdit;
                // Each toggle clears the select-all flag and then shows that cleared state on the
                // selector icon through onAllSelected.
                isAllSelected = false;
                mAdapter.setEditStatus(isEdit);
                mAdapter.notifyDataSetChanged();
                mToolBar.getRightTv().setText(isEdit ? "完成" : "编辑");
                mContainerDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                onAllSelected();
            }
        });

        // The adapter reports selection changes; the flag ends true only if every shop says all of
        // its items are selected, and the loop stops at the first shop that does not.
        mAdapter.setOnAllSelectedListener(() -> {
            if (mAdapter.getDatas() != null) {
                for (ShoppingCartOrderEntity entity : mAdapter.getDatas()) {
                    isAllSelected = entity.isAllSelected();
                    if (!isAllSelected) break;
                }
            }
            Log.i("wsy", "isAllSelected = " + isAllSelected);
            mIvAllSelector.setSelected(isAllSelected);
        });

        // When the adapter reports invalid goods, the screen leaves edit mode.
        mAdapter.setOnInvalidGoodsListener(this::initEditStatus);

        mTvDelete.setOnClickListener(view -> {

            boolean isHaveDelete = false;
            // Select-all case: empties the stored cart and the shown rows at once, then shows the
            // empty view.
            if (isAllSelected) {
                ShopCartManager.clear();
                mAdapter.getDatas().clear();
                mAdapter.notifyDataSetChanged();
                onNothing();

                isHaveDelete = true;
            } else {
                if (mAdapter.getDatas() != null) {
                    Iterator<ShoppingCartOrderEntity> iterator = mAdapter.getDatas().iterator();
                    while (iterator.hasNext()) {
                        // Starts true for each shop and turns false as soon as one item stays
                        // unselected, so a shop row is dropped only when all its items were
                        // deleted.
                        boolean isAllDelete = true;
                        Iterator<ShopCartItem> cartItemIterator = iterator.next().getGoodsList().iterator();
                        while (cartItemIterator.hasNext()) {
                            ShopCartItem shopCartItem = cartItemIterator.next();
                            if (shopCartItem.isSelected()) {
                                isHaveDelete = true;
                                ShopCartManager.removeShopCartItem(shopCartItem.getGoodsId(), shopCartItem.getSkuId());
                                // Removing through the iterator keeps the loop over the same list
                                // from throwing ConcurrentModificationException.
                                cartItemIterator.remove();
                            } else {
                                isAllDelete = false;
                            }
                        }
                        // Example: a shop with 3 items of which 2 are selected loses those 2 items
                        // but keeps its row; with all 3 selected the row goes too.
                        if (isAllDelete) {
                            iterator.remove();
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();

                // If the last shop row was removed, the empty view is shown and editing ends.
                if (null != mAdapter.getDatas() && mAdapter.getDatas().size() == 0) {
                    onNothing();
                }
            }

            // isHaveDelete is set only if at least one item or the whole cart was removed;
            // otherwise the user is told to select goods.
            if (isHaveDelete) {
                TipManager.showToast(this, "删除成功");
            } else {
                TipManager.showToast(this, "请选择商品");
            }
        });
    }

    /**
     * Syncs the selector icon with the current flag without touching any items.
     */
    private void onAllSelected() {
        mIvAllSelector.setSelected(isAllSelected);
    }

    @OnClick({R2.id.iv_all_selector, R2.id.tv_all_selector})
    protected void onClick(View v) {
        int id = v.getId();
        // Both the icon and its label toggle select-all.
        if (R.id.iv_all_selector == id || R.id.tv_all_selector == id) {
            setAllSelected();
        }
    }

    /**
     * 设置全选
     */
    private void setAllSelected() {
        // Flips the flag and writes it to every shop and every item, so a second tap deselects
        // everything.
        isAllSelected = !isAllSelected;
        mIvAllSelector.setSelected(isAllSelected);
        if (mAdapter.getDatas() != null) {
            for (ShoppingCartOrderEntity entity : mAdapter.getDatas()) {
                entity.setAllSelected(isAllSelected);
                for (ShopCartItem cartItem : entity.getGoodsList()) {
                    cartItem.setSelected(isAllSelected);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    /**
     * Groups the stored items by shop id in the map's key order; an empty cart goes straight to
     * the empty view and never calls the presenter.
     */
    private void init() {
        List<ShoppingCartOrderEntity> datas = new ArrayList<>();
        LinkedHashMap<Integer, List<ShopCartItem>> allShop = ShopCartManager.findAllShop();
        Set<Integer> shopIds = allShop.keySet();
        for (int shopId : shopIds) {
            List<ShopCartItem> shopCartItems = allShop.get(shopId);

            ShoppingCartOrderEntity orderEntity = new ShoppingCartOrderEntity();
            orderEntity.setShopId(shopId);
            orderEntity.setGoodsList(shopCartItems);
            datas.add(orderEntity);
        }

        if (datas.size() <= 0) {
            onNothing();
        } else {
            // Without an injected presenter nothing is loaded and the current view stays as it is.
            if (null != mPresenter) {
                List<ShopCartSimpleEntity> carts = new ArrayList<>();
                for (ShoppingCartOrderEntity cartOrder : datas) {
                    ShopCartSimpleEntity cartEntity = new ShopCartSimpleEntity();
                    cartEntity.setShopId(cartOrder.getShopId());

                    List<GoodsInfoSimpleEntity> goodsInfos = new ArrayList<>();
                    for (ShopCartItem item : cartOrder.getGoodsList()) {
                        GoodsInfoSimpleEntity infoEntity = new GoodsInfoSimpleEntity();
                        infoEntity.setGoodsId(item.getGoodsId());
                        infoEntity.setSkuId(item.getSkuId());
                        // Only ids and quantities are sent; the full shop rows come back in the
                        // preview reply.
                        infoEntity.setGoodsNum(item.getGoodsNum());
                        goodsInfos.add(infoEntity);
                    }

                    cartEntity.setGoodsList(goodsInfos);
                    carts.add(cartEntity);
                }
                ShopCartSimplePreviewEntity shopCartPreview = new ShopCartSimplePreviewEntity();
                shopCartPreview.setShopCarts(carts);
                // The result comes back through onShoppingCartPreview.
                mPresenter.loadShopCartPreview(shopCartPreview);
            }
        }
    }

    /**
     * Leaves edit mode and clears select-all, then sets the toolbar label and delete bar to the
     * non-edit state.
     */
    private void initEditStatus() {
        isEdit = false;
        isAllSelected = false;

        if (null != mAdapter) {
            mAdapter.setEditStatus(false);
            mAdapter.notifyDataSetChanged();
        }
        mToolBar.getRightTv().setText(isEdit ? "完成" : "编辑");
        mContainerDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the list and shows the empty image and text, hides the delete bar and resets both
     * flags.
     */
    private void onNothing() {
        mRcv.setVisibility(View.GONE);
        mIvNothing.setVisibility(View.VISIBLE);
        mTvNothing.setVisibility(View.VISIBLE);

        mContainerDelete.setVisibility(View.GONE);
        isEdit = false;
        isAllSelected = false;
        mToolBar.getRightTv().setText("编辑");
        // The edit button stays disabled until a successful preview turns it back on.
        mToolBar.getRightTv().setEnabled(false);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view and
        // injects this instance, which supplies mPresenter.
        DaggerShoppingCartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onShoppingCartPreview(boolean success, ShopCartPreviewEntity entity, String msg) {
        // A reply with no shop list counts as a failure and only shows the message; the current
        // rows stay as they are.
        if (success && entity.getShopCarts() != null) {
            mList.clear();
            mList.addAll(entity.getShopCarts());
            mAdapter.notifyDataSetChanged();
            mRcv.setVisibility(View.VISIBLE);
            mIvNothing.setVisibility(View.GONE);
            mTvNothing.setVisibility(View.GONE);
            mToolBar.getRightTv().setEnabled(true);
            // A reload always returns the screen to the non-edit state, so stale selection flags
            // do not carry over.
            initEditStatus();
        } else {
            TipManager.showToast(this, msg);
        }
    }

}
