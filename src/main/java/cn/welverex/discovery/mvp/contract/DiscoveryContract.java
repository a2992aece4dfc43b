/*
 * Declares the Model, View and Presenter for the discovery feed: paged feed lists, a single feed's
 * detail, feed likes, two comment-list formats and adding a comment. Model methods return
 * Observables, Presenter methods take plain ids and page numbers, and View callbacks report each
 * result with a success flag. Every View callback has an empty default body, so a view overrides
 * only the results it displays.
 */
package cn.welverex.discovery.mvp.contract;

import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.discovery.entity.Comment;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface DiscoveryContract {
    interface Model extends IModel {
        Observable<ListResponse<FeedInfoEntity>> getFeedList(int page, int pageSize);

        Observable<FeedInfoEntity> getFeedDetail(int id);

        /**
         * Two comment list calls coexist: getComments yields ListResponse<Comment>, matching
         * onCommentList, while getCommentsV2 yields ListResponse<CommentEntity>, matching
         * onCommentListV2.
         */
        Observable<ListResponse<Comment>> getComments(int page, int pageSize, int id);
        Observable<ListResponse<CommentEntity>> getCommentsV2(int page, int pageSize, int id);

        /**
         * Takes the whole CommentEntity, not just its text, so the Model can turn the entity
         * itself into the request body alongside the feed id.
         */
        Observable<CommentEntity> addComment(int id, CommentEntity comment);

        Observable<Map<String, Object>> likeFeed(int id);
    }

    interface View extends IView {

        default void onRequesting() {
        }

        default void onFeedList(boolean success, ListResponse<FeedInfoEntity> result, String msg) {
        }

        default void onFeedDetail(boolean success, FeedInfoEntity result, String msg) {
        }

        default void onCommentList(boolean success, ListResponse<Comment> result) {
        }

        default void onCommentListV2(boolean success, ListResponse<CommentEntity> result) {
        }

        default void onAddComment(boolean success, CommentEntity comment) {
        }

        default void onLikeFeed(boolean success) {
        }
    }

    interface Presenter extends IPresenter {

        void getFeedList(int page, int pageSize);

        void getFeedDetail(int id);

        void likeFeed(int id);

        void getComments(int page, int pageSize, int id);

        void loadCommentV2(int page, int pageSize, int id);

        void addComment(int id, CommentEntity comment);

    }
}
