/*
 * Logs each fragment at info level through Timber, using its toString, when it attaches and when
 * it is destroyed, for any FragmentManager this is registered on.
 */
package cn.welverex.commom.core;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import timber.log.Timber;

/**
 * Logs the fragments as they attach and are destroyed.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Timber.i("%s onFragmentAttached", f);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.i("%s onFragmentDestroyed", f);
    }
}
