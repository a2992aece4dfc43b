/*
 * Declares setters for a color, a tip count and a show flag, plus a getter for the count.
 */
package cn.welverex.basebiz.widget;

public interface IDot{
    void setColor(int color);
    void setTipsCount(int count);
    int getTipsCount();
    void setIsShow(boolean isShow);
}
