/*
 * One monthly renewal option with its price and month count; selected is the only field a caller
 * can change.
 */
package cn.welverex.lzm.parking.entity;

/**
 * 包月续费规则（如"3个月"）。ruleMoney is in fen. selected is only the screen's pick state.
 */
public class ParkingCardRule {

    private int ruleId;
    private String ruleName;
    private int monthNum; // 月数
    /**
     * ruleMoney is a float in fen, e.g. 30000.0 for 300 yuan, whereas ParkingPayHistory keeps
     * payAmount as an int.
     */
    private float ruleMoney; // 金额
    private boolean selected;

    public int getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public float getRuleMoney() {
        return ruleMoney;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
