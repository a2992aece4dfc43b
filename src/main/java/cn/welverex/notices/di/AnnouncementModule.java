/*
 * Lets requests for the announcement model interface be met by the concrete AnnouncementModel,
 * which is built through its injectable constructor.
 */
package cn.welverex.notices.di;

import cn.welverex.notices.mvp.AnnouncementContract;
import cn.welverex.notices.mvp.AnnouncementModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AnnouncementModule {
    @Binds
    abstract AnnouncementContract.Model bindAnnouncementModel(AnnouncementModel model);
}
