package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' IActivity (library not served here): the hooks
 * {@link com.jess.arms.base.BaseActivity} calls while an activity is created.
 */
public interface IActivity {
    /** Builds the screen's Dagger component and injects the activity. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Whether the activity is registered with the event buses while it lives. */
    boolean useEventBus();

    /** Returns the layout to set as content view, or 0 to set none. */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Whether the injected FragmentLifecycleCallbacks are registered on this activity. */
    boolean useFragment();
}
