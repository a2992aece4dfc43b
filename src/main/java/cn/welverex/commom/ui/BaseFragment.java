/*
 * Base fragment that inflates the layout from getLayoutId, binds ButterKnife views to it and calls
 * initViews, then on view creation resets its lifecycle flags and calls the initView(View) hook.
 * On view destruction it unbinds the views, unregisters from EventBus when isRegisterEvent returns
 * true, and sets onDestroyView so subclasses can tell that the view is gone. Gson arrives by
 * injection; component setup, data and message methods are empty defaults.
 */
package cn.welverex.commom.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment <P extends IPresenter> extends com.jess.arms.base.BaseFragment<P>{
    private Unbinder unbinder;
    @Inject
    public Gson gson;
    //当前Fragment的视图是否已销毁
    protected boolean onDestroyView;
    /**
     * Set to true on every onViewCreated; this class never sets it back to false.
     */
    protected boolean isFirstOnCreate;
    protected boolean isFirstVisible = true;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Extras are attached only when a bundle is given.
     */
    public void goActivity(Class clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        // The unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onDestroyView = false;
        isFirstOnCreate = true;
        isFirstVisible = true;
        initView(view);
    }

    protected void initView(View view){

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object object) {

    }

    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        // This class never registers with EventBus; a subclass that registers must return true
        // from isRegisterEvent so the registration is undone here.
        if (isRegisterEvent()){
            EventBus.getDefault().unregister(this);
        }
        onDestroyView = true;
        super.onDestroyView();
    }


    protected boolean isRegisterEvent() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
