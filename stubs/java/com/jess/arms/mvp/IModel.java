package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms' IModel (library not served here): the model side of MVP.
 */
public interface IModel {
    /** Called from BasePresenter#onDestroy. */
    void onDestroy();
}
