/*
 * MVP contract for a discovery feed: a paged feed list, feed detail, liking, adding comments and a
 * paged comment list. Every View callback, including onRequesting, has an empty default, so a
 * screen implements only the ones it shows. Feed and comment pages take the same index and size at
 * the Presenter and Model levels, and they return a ListResponse.
 */
package cn.welverex.basebiz.mvp.contract;

import cn.welverex.discovery.entity.Comment;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface DiscoveryContract {
    interface View extends IView {
        default void onRequesting() {
        }

        default void onFeedList(boolean success, ListResponse<FeedInfoEntity> listResponse, String msg) {
        }

        default void onFeedDetail(boolean success, FeedInfoEntity feedInfoEntity, String msg) {
        }

        default void onLikeFeed(boolean success) {
        }

        /**
         * Receives a Comment object, the same type that addComment sends, not the Map that the
         * Model's addComment emits.
         */
        default void onAddComment(boolean success, Comment comment) {
        }

        default void onCommentList(boolean success, ListResponse<Comment> listResponse) {
        }
    }

    interface Presenter extends IPresenter {
        void getFeedList(int index, int size);

        void getFeedDetail(int feedId);

        void likeFeed(int feedId);

        void addComment(int feedId, Comment content);

        void getComments(int feedId, int index, int size);
    }

    interface Model extends IModel {
        Observable<ListResponse<FeedInfoEntity>> getFeedList(int index, int size);

        Observable<FeedInfoEntity> getFeedDetail(int feedId);

        Observable<Map<String, Object>> likeFeed(int feedId);

        Observable<Map<String, Object>> addComment(int feedId, Comment comment);

        Observable<ListResponse<Comment>> getComments(int feedId, int index, int size);
    }

}
