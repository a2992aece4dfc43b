/*
 * Mutable pair of image address and list position; as its JSON form becomes the transition name,
 * two views match only when both values are equal.
 */
package cn.welverex.commom.entity;

/**
 * 转场动画的共享元素名称（图片地址 + 位置），以 json 形式作为 transitionName。
 */
public class TransitionBean {

    private String url;
    private int position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
