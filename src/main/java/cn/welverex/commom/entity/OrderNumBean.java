/*
 * Plain holder for three order counts (unpaid, awaiting shipment, awaiting receipt), read and
 * written only through its getters and setters, with every count starting at 0.
 */
package cn.welverex.commom.entity;

public class OrderNumBean {

    //未支付笔数
    private int unpaidNum;
    //待发货笔数
    private int unSentNum;
    //待收货笔数
    private int unReceivedNum;

    public int getUnpaidNum() {
        return unpaidNum;
    }

    public void setUnpaidNum(int unpaidNum) {
        this.unpaidNum = unpaidNum;
    }

    public int getUnSentNum() {
        return unSentNum;
    }

    public void setUnSentNum(int unSentNum) {
        this.unSentNum = unSentNum;
    }

    public int getUnReceivedNum() {
        return unReceivedNum;
    }

    public void setUnReceivedNum(int unReceivedNum) {
        this.unReceivedNum = unReceivedNum;
    }
}
