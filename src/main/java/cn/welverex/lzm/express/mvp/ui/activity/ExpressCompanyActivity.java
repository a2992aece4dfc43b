/*
 * Lets the user choose an express company and returns that choice to the caller. The screen itself
 * only styles the status bar. The selection arrives as an event bus message on onMessageEvent,
 * which puts the ExpressCompanyBean into the result intent under that same name, sets RESULT_OK
 * and finishes.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

public class ExpressCompanyActivity extends BaseActivity {

	@Override
	protected int setContentViewId() {
		return R.layout.activity_express_company;
	}

	@Override
	protected void initViews() {

		ImmersionBar.with(this)
				.titleBar(R.id.tool_bar)
				.statusBarColor(R.color.c9)
				.statusBarDarkFont(true)
				.init();

	}

	/**
	 * Receives only ExpressCompanyBean events posted with exactly this tag, and only while the
	 * activity is registered with the bus.
	 */
	@Subscriber(tag = "app/express/ExpressCompanyActivity/select")
	public void onMessageEvent(ExpressCompanyBean event) {
		Intent intent = new Intent();
		intent.putExtra("ExpressCompanyBean", event);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}
}
