/*
 * Abstract support-library Fragment that only obliges each subclass to return a name string and a
 * View.
 */
package cn.welverex.commom.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 基础过渡界面
 */

public abstract class BaseTransitionFragment extends Fragment{

    public abstract String getBaseName();

    public abstract View getTransitionView();
}
