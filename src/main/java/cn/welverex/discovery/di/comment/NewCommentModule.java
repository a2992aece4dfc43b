/*
 * Answers requests for the comment contract's Model with a NewCommentModel, whose repository
 * manager comes from the app component.
 */
package cn.welverex.discovery.di.comment;

import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.discovery.mvp.model.NewCommentModel;

import dagger.Binds;

@dagger.Module
public abstract class NewCommentModule {
    @Binds
    abstract NewCommentContract.Model bindNewCommentModel(NewCommentModel model);
}
