package cn.welverex.discovery.ui.fragment;

import android.support.annotation.NonNull;

import cn.welverex.discovery.di.baselist.DaggerBaseListComponent;

import com.jess.arms.di.component.AppComponent;

/**
 * The discovery module's paged list (news, activities, interactions): the basebiz list fragment, injected
 * through the discovery module's own BaseListComponent. Subclasses override getAdapter() and getUrl().
 */
public abstract class BaseListFragment extends cn.welverex.basebiz.fragment.BaseListFragment {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBaseListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
