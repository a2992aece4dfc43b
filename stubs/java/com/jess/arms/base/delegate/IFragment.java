package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' IFragment (library not served here): the hooks
 * {@link com.jess.arms.base.BaseFragment} calls along the fragment lifecycle.
 */
public interface IFragment {
    /** Builds the screen's Dagger component and injects the fragment. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /** Whether the fragment is registered with the event buses while it lives. */
    boolean useEventBus();

    /** Creates the fragment's view (may return null for a fragment without UI). */
    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Receives data from outside, e.g. from the host activity. */
    void setData(@Nullable Object data);
}
