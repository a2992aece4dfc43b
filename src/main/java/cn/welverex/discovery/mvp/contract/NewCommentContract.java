/*
 * Declares the Model, Presenter and View for comment threads under activities and news items, plus
 * the user's own comments and unread messages. Activity and news operations form two parallel sets
 * of comment detail, like, delete, reply list, reply like, reply delete and posting a reply, each
 * passing through Model, Presenter and View under matching names. Model methods return
 * Observables; Presenter methods carry list positions and, for replies, String content; View
 * callbacks echo that position with a success flag and a message so the view can tell which row a
 * result belongs to. All View callbacks default to empty bodies.
 */
package cn.welverex.discovery.mvp.contract;

import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.MineCommentEntity;
import cn.welverex.commom.entity.comment.MineMsgEntity;
import cn.welverex.commom.entity.comment.ReplyEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface NewCommentContract {
    interface Model extends IModel {
        //活动评论
        Observable<CommentEntity> loadActCommentDetail(int comment_id);

        /**
         * The comment like and delete calls take a position alongside the comment id, while the
         * reply like and delete calls below take only the reply id.
         */
        Observable<Map<String, Object>> loadActCommentLike(int comment_id, int position);

        Observable<Map<String, Object>> loadActCommentDelete(int comment_id, int position);

        Observable<ListResponse<ReplyEntity>> loadActReplyList(int comment_id, int page, int pageSize);

        Observable<Map<String, Object>> loadActReplyLike(int reply_id);

        Observable<Map<String, Object>> loadActReplyDelete(int reply_id);

        /**
         * Posting a reply takes a ready-built okhttp3 RequestBody here, whereas the matching
         * Presenter method takes String content, so that String has to be turned into a body
         * before this is called.
         */
        Observable<ReplyEntity> loadActReplyReplied(int comment_id, RequestBody body);

        //资讯评论

        Observable<CommentEntity> loadNewsCommentDetail(int comment_id);

        Observable<Map<String, Object>> loadNewsCommentLike(int comment_id, int position);

        Observable<Map<String, Object>> loadNewsCommentDelete(int comment_id, int position);

        Observable<ListResponse<ReplyEntity>> loadNewsReplyList(int comment_id, int page, int pageSize);

        Observable<Map<String, Object>> loadNewsReplyLike(int reply_id);

        Observable<Map<String, Object>> loadNewsReplyDelete(int reply_id);

        Observable<ReplyEntity> loadNewsReplyReplied(int comment_id, RequestBody body);

        Observable<ListResponse<MineCommentEntity>> loadMineCommentList(int page, int pageSize);

        /**
         * Unread messages come as three calls, a count, marking messages read and a paged list,
         * answered by onUnReadMsg, onUnReadMsgSetRead and onUnReadMsgList.
         */
        Observable<Map<String, Object>> loadUnReadMsg();

        Observable<Map<String, Object>> loadUnReadMsgSetRead();

        Observable<ListResponse<MineMsgEntity>> loadUnReadMsgList(int page, int pageSize);

    }

    interface Presenter extends IPresenter {
        void loadActCommentDetail(int comment_id);

        /**
         * Only the activity comment like passes the CommentEntity, which onActCommentLike hands
         * back to the view; the news comment like and its callback carry no entity.
         */
        void loadActCommentLike(int comment_id, int position, CommentEntity entity);

        void loadActCommentDelete(int comment_id, int position);

        void loadActReplyList(int comment_id, int page, int pageSize);

        /**
         * Reply like and delete gain a position at the Presenter level that the Model signatures
         * lack; onActReplyLike and onActReplyDelete return it to the view.
         */
        void loadActReplyLike(int reply_id, int position);

        void loadActReplyDelete(int reply_id, int position);

        void loadActReplyReplied(int comment_id, String content);

        void loadNewsCommentDetail(int comment_id);

        void loadNewsCommentLike(int comment_id, int position);

        void loadNewsCommentDelete(int comment_id, int position);

        void loadNewsReplyList(int comment_id, int page, int pageSize);

        void loadNewsReplyLike(int reply_id, int position);

        void loadNewsReplyDelete(int reply_id, int position);

        void loadNewsReplyReplied(int comment_id, String content);

        void loadMineCommentList(int page, int pageSize);

        void loadUnReadMsg();

        void loadUnReadMsgSetRead();

        void loadUnReadMsgList(int page, int pageSize);
    }

    interface View extends IView {
        default void onActCommentDetail(boolean success, CommentEntity result, String msg) {
        }

        default void onActCommentLike(boolean success, int position, CommentEntity entity, String msg) {
        }

        default void onActCommentDelete(boolean success, int position, String msg) {
        }

        default void onActReplyList(boolean success, ListResponse<ReplyEntity> result, String msg) {
        }

        default void onActReplyLike(boolean success, int position, String msg) {
        }

        default void onActReplyDelete(boolean success, int position, String msg) {
        }

        default void onActReplyReplied(boolean success, ReplyEntity result, String msg) {
        }

        default void onNewsCommentDetail(boolean success, CommentEntity result, String msg) {
        }

        default void onNewsCommentLike(boolean success, int position, String msg) {
        }

        default void onNewsCommentDelete(boolean success, int position, String msg) {
        }

        default void onNewsReplyList(boolean success, ListResponse<ReplyEntity> result, String msg) {
        }

        default void onNewsReplyLike(boolean success, int position, String msg) {
        }

        default void onNewsReplyDelete(boolean success, int position, String msg) {
        }

        default void onNewsReplyReplied(boolean success, ReplyEntity result, String msg) {
        }

        default void onMineCommentList(boolean success, ListResponse<MineCommentEntity> result, String msg) {
        }

        /**
         * Receives the unread count as an int, while the Model exposes the response as Map<String,
         * Object>, so the count has to be read out of that map before this is called.
         */
        default void onUnReadMsg(boolean success, int count, String msg) {
        }

        default void onUnReadMsgSetRead(boolean success, String msg) {
        }

        default void onUnReadMsgList(boolean success, ListResponse<MineMsgEntity> result, String msg) {
        }
    }
}
