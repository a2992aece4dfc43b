package com.jess.arms.mvp;

import com.jess.arms.integration.EventBusManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for MVPArms' BasePresenter (library not served here): holds the model and the view.
 * Creating it calls {@link #onStart()}, which registers it with the event buses when
 * {@link #useEventBus()}; {@link #onDestroy()} unregisters it, disposes what was added with
 * {@link #addDispose(Disposable)}, destroys the model and drops model and view.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        if (model == null) {
            throw new NullPointerException(IModel.class.getName() + " cannot be null");
        }
        if (rootView == null) {
            throw new NullPointerException(IView.class.getName() + " cannot be null");
        }
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
        if (useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBusManager.getInstance().unregister(this);
        }
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    /** Whether the presenter is registered with the event buses (default true). */
    public boolean useEventBus() {
        return true;
    }

    /** Keeps a subscription to be disposed in {@link #onDestroy()}. */
    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
