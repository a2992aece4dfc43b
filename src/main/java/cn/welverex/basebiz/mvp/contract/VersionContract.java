/*
 * MVP contract for checking for an app upgrade by app id, channel and version number. The Model
 * emits an Update. The View gets a flag saying whether a newer version exists, along with the
 * Update and a message.
 */
package cn.welverex.basebiz.mvp.contract;

import cn.welverex.commom.entity.Update;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface VersionContract {
    interface View extends IView {
        void onRequesting();

        void onNewVersion(boolean newVersion, Update update, String msg);
    }

    interface Presenter extends IPresenter {
        void checkUpgrade(int appId, String channel, int version);
    }

    interface Model extends IModel {
        Observable<Update> checkUpgrade(int appId, String channel, int version);
    }
}
