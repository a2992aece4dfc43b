package cn.welverex.discovery.entity;

/**
 * 资讯评论（旧接口）。Only used as the element type of the old comment list; the screens read
 * comments as CommentEntity, so no field of it is read.
 */
public class Comment {
}
