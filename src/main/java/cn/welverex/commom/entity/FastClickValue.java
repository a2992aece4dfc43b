/*
 * Holds the time of the last click, starting at 0. Setting null makes the getter return null.
 */
package cn.welverex.commom.entity;

public class FastClickValue {
    private Long lastClickTime = 0l;

    public Long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(Long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }
}
