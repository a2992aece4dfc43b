package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms' IPresenter (library not served here): the presenter side of MVP.
 */
public interface IPresenter {
    /** Called when the presenter is created. */
    void onStart();

    /** Called when its view is destroyed (BaseActivity/BaseFragment onDestroy). */
    void onDestroy();
}
