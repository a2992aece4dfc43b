/*
 * Shows door access pages for each floor group in a pager, with an advert card and a page
 * indicator. Setup first renders any authenticated status and door cached in GuardMemoryBean,
 * then, after layout, sizes the card and pager and requests the guard auth info and the banner
 * list with argument 4. onGuardStatus either keeps floorAdapter and requests floor info or swaps
 * in an UnauthenPagerAdapter, and onFloorInfo rebuilds the pages and moves to the group kept in
 * FloorStorage, which onPageSelected updates. Becoming visible sets full screen brightness and
 * reloads; becoming hidden restores the brightness saved at setup.
 */
package com.welverex.entrancecontrol.mvp.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.util.BannerUtil;
import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.entrancecontrol.R;
import com.welverex.entrancecontrol.di.DaggerEntranceControlComponent;
import com.welverex.entrancecontrol.entity.FloorInfo;
import com.welverex.entrancecontrol.entity.GuardMemoryBean;
import com.welverex.entrancecontrol.entity.GuardStatus;
import com.welverex.entrancecontrol.entity.LLingDoor;
import com.welverex.entrancecontrol.mvp.contract.EntranceControlContract;
import com.welverex.entrancecontrol.mvp.presenter.EntranceControlPresenter;
import com.welverex.entrancecontrol.mvp.ui.adapter.FloorFragmentAdapter;
import com.welverex.entrancecontrol.mvp.ui.adapter.UnauthenPagerAdapter;
import com.welverex.entrancecontrol.utils.FloorStorage;

import java.util.List;

import javax.inject.Inject;

/**
 * 入门守卫
 */
@Route(path = "/entrance/EntranceGuardFragment")
public class EntranceGuardFragment extends BaseFragment<EntranceControlPresenter> implements ViewPager
	.OnPageChangeListener, EntranceControlContract.View, BannerContract.View {

	@BindView(R.id.back_iv)
	ImageView mBackIv;
	@BindView(R.id.rl_toolbar)
	RelativeLayout mRlToolbar;
	@BindView(R.id.vp_qrcode)
	ViewPager mVpQrcode;
	@BindView(R.id.cv_advert)
	CardView mCvAdvert;
	@BindView(R.id.tv_guard_indicate)
	TextView mTvGuardIndicate;
	@BindView(R.id.iv_advert)
	ImageView mIvAdvert;
	@Inject
	BannerPresenter mBannerPresenter;
	private FloorFragmentAdapter floorAdapter;
	/**
	 * Read from the HIDE_BACK argument; true hides the back arrow, while false or no arguments
	 * keep it visible.
	 */
	private boolean mHideBackImgStatus = false;
	/**
	 * Holds the last non-empty banner list from onBannerData and stays null until one arrives, so
	 * advert taps before that do nothing.
	 */
	private List<BannerInfoEntity> bannerInfos;
	/**
	 * Screen brightness captured in initViews, put back whenever the fragment is reported hidden.
	 */
	private float brightness;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_entrance_control;
	}

	@Override
	protected void initViews() {
		brightness = ScreenUtil.getScreenBrightness(getActivity());

		Bundle bundle = getArguments();
		if (bundle != null) {
			mHideBackImgStatus = bundle.getBoolean("HIDE_BACK");
		}
		mBackIv.setVisibility(mHideBackImgStatus ? View.GONE : View.VISIBLE);

		ImmersionBar.with(this)
			.titleBar(mRlToolbar)
			.statusBarColor(R.color.c1)
			.statusBarDarkFont(true)
			.init();

		floorAdapter = new FloorFragmentAdapter(getChildFragmentManager());
		mVpQrcode.setAdapter(floorAdapter);
		// Keeps one page on each side of the current one alive, so neighbouring floor pages exist
		// before a swipe.
		mVpQrcode.setOffscreenPageLimit(1);

		// Gap of 20 pixels between pages.
		mVpQrcode.setPageMargin(20);

		mVpQrcode.addOnPageChangeListener(this);

		// 首次初始化，从实体缓存中读取状态
		GuardStatus status = GuardMemoryBean.getInstance()
			.getStatus();
		// Cached state lets an authenticated user see floor pages before any network reply, and
		// the presenter is seeded with the same status and door.
		if (status != null && status.isAuthened()) {
			LLingDoor door = GuardMemoryBean.getInstance()
				.getlLingDoor();
			if (door != null && mPresenter != null) {
				mPresenter.setInitialize(status, door);
				onFloorInfo(true, door, "");
			}
		}

		// Runs after layout so the measured width is known; the card keeps a 335:100 ratio, e.g.
		// width 1005 gives height 100*1005/335 = 300. Both loads are started only after this
		// sizing.
		mCvAdvert.post(() -> {
			int measuredWidth = mCvAdvert.getMeasuredWidth();
			int advertH = 100 * measuredWidth / 335;
			ViewGroup.LayoutParams layoutParams = mCvAdvert.getLayoutParams();
			layoutParams.width = measuredWidth;
			layoutParams.height = advertH;
			mCvAdvert.setLayoutParams(layoutParams);
			if (mPresenter != null) {
				mPresenter.loadGuardAuthInfo();
			}
			if (mBannerPresenter != null) {
				mBannerPresenter.loadBanner(4);
			}
		});

		mVpQrcode.post(() -> {
			int measuredWidth = mVpQrcode.getMeasuredWidth();
			// Integer arithmetic gives a 335:400 ratio, e.g. width 670 gives height 800.
			int advertH = 400 * measuredWidth / 335;
			ViewGroup.LayoutParams layoutParams = mVpQrcode.getLayoutParams();
			layoutParams.width = measuredWidth;
			layoutParams.height = advertH;
			mVpQrcode.setLayoutParams(layoutParams);
		});
	}


	// 切换页面回来后，从后台获取最新状态
	@Override
	public void onResume() {
		super.onResume();
		// While isFirstOnCreate is set the load is skipped, since initViews already queues one; it
		// is cleared here so every later resume refetches.
		if (!isFirstOnCreate) {
			if (mPresenter != null) {
				mPresenter.loadGuardAuthInfo();
			}
		}
		isFirstOnCreate = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible before the presenter is injected falls into the else branch and
		// restores the saved brightness instead of raising it to 1f, the full level.
		if (isVisibleToUser && mPresenter != null) {
			ScreenUtil.setScreenBrightness(getActivity(), 1f);
			mPresenter.loadGuardAuthInfo();
			if (mBannerPresenter != null) {
				mBannerPresenter.loadBanner(4);
			}
		} else {
			ScreenUtil.setScreenBrightness(getActivity(), brightness);
		}
	}

	@OnClick({R.id.back_iv, R.id.ll_instructions, R.id.iv_advert})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.back_iv:
				if (getActivity() != null) {
					getActivity().finish();
				}
				break;
			case R.id.ll_instructions:
				// 使用说明
				goActivity(InstructionsActivity.class, null);
				break;
			case R.id.iv_advert:
				if (bannerInfos != null) {
					// bannerInfos is only ever assigned a non-empty list, so index 0 exists; it is
					// the same banner whose image fills the card.
					BannerInfoEntity banner = bannerInfos.get(0);
					BannerUtil.onBannerClick(getActivity(), banner);
					UmengEventUtil.onViewClick(getContext(), "access_index_ad", banner.getId());
				}
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Persisting the group id lets onFloorInfo return to this page after a reload.
		FloorStorage.setSelectedGroup(floorAdapter.getCurrentGroup(position)
			.getGroupId());
		// The indicator is one-based: position 0 of 3 pages shows 1/3.
		setIndicate(floorAdapter.getCount(), position + 1);
	}

	private void setIndicate(int count, int position) {
		// Only the current number is coloured white; e.g. "12/15" spans characters 0 to 2, leaving
		// "/15" in the view's own colour.
		SpannableString spannableString = new SpannableString(position + "/" + count);
		spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, String.valueOf(position)
			.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvGuardIndicate.setText(spannableString);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		// Binds this fragment as both the entrance control view and the banner view, then injects
		// mPresenter and mBannerPresenter.
		DaggerEntranceControlComponent.builder()
			.appComponent(appComponent)
			.entranceControlView(this)
			.bannerView(this)
			.build()
			.inject(this);
	}

	@Override
	public void onBannerData(boolean isSuccess, List<BannerInfoEntity> bannerlist, String msg) {
		// A failed or empty reply hides the card and sets pager margins of 20dp at the sides and
		// 45dp at the top.
		if (isSuccess && bannerlist != null && bannerlist.size() > 0) {
			ViewUtil.showView(mCvAdvert, true);
			bannerInfos = bannerlist;
			if (getContext() != null) {
				ImgLoader.loadRound(getContext(), bannerlist.get(0)
					.getImageUrl(), mIvAdvert, DisplayUtil.dip2px(getContext(), 6.0F));
			}
		} else {
			if (mVpQrcode != null) {
				// The cast requires the pager's parent to give it LinearLayout params.
				LinearLayout.LayoutParams layoutParams = (LinearLayout
					.LayoutParams) mVpQrcode.getLayoutParams();
				ViewUtil.showView(mCvAdvert, false);
				if (getContext() != null) {
					layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 20), DisplayUtil.dip2px(getContext(), 45), DisplayUtil.dip2px(getContext(), 20), 0);
				}
			}
		}
	}

	@Override
	public void onGuardStatus(boolean isSuccess, GuardStatus status, String msg) {
		if (isSuccess) {
			// An authenticated status puts floorAdapter back if an unauthenticated adapter
			// replaced it, then asks for floor info, which arrives in onFloorInfo.
			if (status.isAuthened()) {
				if (mVpQrcode.getAdapter() == null || !(mVpQrcode.getAdapter() instanceof FloorFragmentAdapter)) {
					mVpQrcode.setAdapter(floorAdapter);
				}
				if (mPresenter != null) {
					mPresenter.loadFloorInfo();
				}
			} else {
				mVpQrcode.setAdapter(new UnauthenPagerAdapter(status));
			}
		} else {
			TipManager.showToast(getContext(), msg);
		}
	}

	@Override
	public void onFloorInfo(boolean isSuccess, LLingDoor lLingDoor, String msg) {
		if (isSuccess && lLingDoor != null) {
			List<FloorInfo> floorInfos = lLingDoor.getGroupList();

			// A missing group list leaves the current pages and indicator untouched.
			if (floorInfos == null) return;

			int size = floorInfos.size();

			// A single group is always selected; with several, the first one is chosen only when
			// the stored selection equals -3000, otherwise the stored group is kept.
			if (size == 1) {
				FloorStorage.setSelectedGroup(floorInfos.get(0)
					.getGroupId());
			} else if (FloorStorage.getSelectedGroup() == -3000) {
				FloorStorage.setSelectedGroup(floorInfos.get(0)
					.getGroupId());
			}

			floorAdapter.refreshData(lLingDoor, floorInfos);

			int selectFloor = FloorStorage.getSelectedGroup();
			// Falls back to page 0 when the stored group is absent from the new list; e.g. groups
			// [7, 9] with 9 stored give position 1.
			int position = 0;
			for (int i = 0; i < floorInfos.size(); i++) {
				if (selectFloor == floorInfos.get(i)
					.getGroupId()) {
					position = i;
					break;
				}
			}

			setIndicate(floorInfos.size(), position + 1);
			// INVISIBLE rather than GONE keeps the indicator's space when there is one group.
			mTvGuardIndicate.setVisibility(floorInfos.size() > 1 ? View.VISIBLE : View.INVISIBLE);

			int targetIndex = position;
			// rebuild 需要延迟切换到指定位置
			mVpQrcode.post(() -> {
				// Skipped once the activity is gone or finishing; false jumps to the page without
				// a scroll animation.
				if (getActivity() != null && !getActivity().isFinishing()) {
					mVpQrcode.setCurrentItem(targetIndex, false);
				}
			});
		} else {
			TipManager.showToast(getActivity(), msg);
		}
	}
}
