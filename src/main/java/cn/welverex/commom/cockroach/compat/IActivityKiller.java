/*
 * Declares four callbacks that end an activity during launch, resume, pause or stop, each
 * receiving a Message.
 */
package cn.welverex.commom.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);
}
