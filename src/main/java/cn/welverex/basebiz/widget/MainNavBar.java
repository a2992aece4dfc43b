/*
 * Renders a four-item bottom bar of paired icon and label views, selects one pair at a time and
 * reports taps through OnItemSelectListener. The layout is inflated and bound the first time the
 * view is attached, and the index lists are rebuilt on every attach. While attached, the bar
 * listens on the default EventBus. It refreshes the dot on the last item from PushMsgManager when
 * a DotChangedEvt or a "getui" BaseEvent arrives, and also whenever that item is selected.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.bean.BaseEvent;
import cn.welverex.basebiz.event.DotChangedEvt;
import cn.welverex.commom.util.PushMsgManager;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main page navigation bar
 */

public class MainNavBar extends ConstraintLayout implements View.OnClickListener {
	@BindView(R2.id.iv_main_nav_home)    ImageView ivMainNavHome;
	@BindView(R2.id.tv_main_nav_home)    TextView  tvMainNavHome;
	@BindView(R2.id.iv_main_nav_shop)    ImageView ivMainNavShop;
	@BindView(R2.id.tv_main_nav_shop)    TextView  tvMainNavShop;
	@BindView(R2.id.iv_main_nav_discovery)    ImageView ivMainNavDiscovery;
	@BindView(R2.id.tv_main_nav_discovery)    TextView  tvMainNavDiscovery;
	@BindView(R2.id.iv_main_nav_mine)    DotImageView ivMainNavMine;
	@BindView(R2.id.tv_main_nav_mine)    TextView  tvMainNavMine;

	/**
	 * Optional. selectedItem reaches it only after the first attach, since tips stays null until
	 * then.
	 */
	OnItemSelectListener listener;
	Unbinder unbinder;
	/**
	 * Icons and labels are kept in the same order, so index i in either list is the tab position
	 * stored as that view's tag.
	 */
	List<View> icons;
	List<View> tips;
	/**
	 * Stops the layout from being inflated a second time when the bar is detached and reattached;
	 * rebinding restores the fields instead.
	 */
	private boolean inflated;

	public MainNavBar(Context context) {
		super(context);
	}

	public MainNavBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setListener(OnItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);
		icons = new LinkedList<>();
		tips = new LinkedList<>();
		Context context = getContext();
		if (context != null) {
			// Only the first attach inflates and preselects Home, so a later reattach keeps
			// whichever tab was selected.
			boolean firstAttach = !inflated;
			if (firstAttach) {
				LayoutInflater.from(context).inflate(R.layout.widget_main_navbar, this);
				inflated = true;
			}
			// Binding runs on every attach because onDetachedFromWindow unbinds, which nulls the
			// view fields.
			unbinder = ButterKnife.bind(this, this);
			if (firstAttach) {
				ivMainNavHome.setSelected(true);
			}
			icons.add(ivMainNavHome);
			icons.add(ivMainNavShop);
			icons.add(ivMainNavDiscovery);
			icons.add(ivMainNavMine);
			if (firstAttach) {
				tvMainNavHome.setSelected(true);
			}
			tips.add(tvMainNavHome);
			tips.add(tvMainNavShop);
			tips.add(tvMainNavDiscovery);
			tips.add(tvMainNavMine);
		}

		// Tags 0 to 3 map Home, Shop, Discovery and Mine to positions, and onClick reads them
		// back. If the context was null, both lists are empty and nothing is wired.
		for (int i = 0; i < icons.size(); i++) {
			icons.get(i).setTag(i);
			icons.get(i).setOnClickListener(this::onClick);
		}
		for (int i = 0; i < tips.size(); i++) {
			tips.get(i).setTag(i);
			tips.get(i).setOnClickListener(this::onClick);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (null != unbinder) {
			unbinder.unbind();
		}
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	public void showMineDot(boolean show) {
		// The field is null before the first attach and after unbinding.
		if (ivMainNavMine != null) {
			ivMainNavMine.setIsShow(show);
		}
	}

	@Override
	public void onClick(View v) {
		selectedItem((Integer) v.getTag());
	}

	public void selectedItem(int position) {
		// Opening the Mine tab re-reads the new-message flag and updates its dot.
		if (position == 3) {
			onDotStateChanged(null);
		}
		if (tips == null) {
			return;
		}
		for (int i = 0; i < tips.size(); i++) {
			tips.get(i).setSelected(i == position);
		}
		for (int i = 0; i < icons.size(); i++) {
			icons.get(i).setSelected(i == position);
		}
		if (listener != null) {
			listener.onItemSelected(position);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDotStateChanged(DotChangedEvt e) {
		showMineDot(PushMsgManager.getHasNewMsg());
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BaseEvent event) {
		String action = event.getAction();
		if (action.equals("getui")) {
			showMineDot(PushMsgManager.getHasNewMsg());
		}
	}

	public interface OnItemSelectListener {
		void onItemSelected(int position);
	}
}
