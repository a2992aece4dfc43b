package cn.welverex.discovery.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

/**
 * ButterKnife's binding of the discovery BaseListFragment: the views of the basebiz list fragment it extends.
 */
public class BaseListFragment_ViewBinding extends cn.welverex.basebiz.fragment.BaseListFragment_ViewBinding {

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    super(target, source);
  }
}
