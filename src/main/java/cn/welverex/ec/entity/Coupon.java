/*
 * Holds one coupon record with its kind, scope, validity window, threshold, discount values and
 * claim status, exposed through plain getters and setters. The int fields hold codes that must be
 * compared against the constants here. The float amounts carry the usual binary rounding, so
 * summing them can produce values such as 0.1f + 0.2f giving 0.3000000x rather than exactly 0.3.
 */
package cn.welverex.ec.entity;

/**
 * Description  优惠券领券中心实体类
 */

public class Coupon {

    /**
     * The RANGE values go in applyRange; any other number falls outside both constants.
     */
    public static final int RANGE_PLATFORM = 1; //平台
    public static final int RANGE_SHOP = 2; //商家

    /**
     * The TYPE codes are 11 and 21, not consecutive, so check type against these constants rather
     * than by order or range.
     */
    public static final int TYPE_REDUCTION = 11; //满减券
    public static final int TYPE_DISCOUNT = 21; //打折券

    public static final int STATE_NOT_USED = 1; //未使用
    public static final int STATE_ALREADY_USED = 2; //已使用
    public static final int STATE_ALREADY_EXPIRED = 3; //已过期

    public static final int JUMP_HALL = 2; //大厅
    public static final int JUMP_MALL = 4; //商城

    private int recordId;
    private int couponId;
    private int type; // 11满减券  21打折券
    private int applyRange; // 1平台 2商家
    private String couponNameDesc;//优惠券名称
    private String couponDesc;

    private long startTime;//开始时间
    private long endTime;//结束时间
    /**
     * isThreshold is stored as an int flag, not a boolean, so callers compare it to a number.
     */
    private int isThreshold;//是否有门槛
    private float discountAmount;//金额
    private float discountPercent;//折扣
    private float thresholdAmount;//门槛金额
    /**
     * 是否是用户领取的
     */
    private int isGet; //0用户未领 1 用户已领过
    /**
     * isEmpty is also an int flag: 0 means the coupon is still available and 1 means it is used
     * up.
     */
    private int isEmpty;  //0不抢光 1抢光
    private int shopId; //商户id

    private int jumpType;

    private int enable;
    private float orderDiscount;  //订单折扣金额
    private float totalDiscount;  //总折扣金额
    private float payAmount;  // 支付金额
    private String useRangeDesc;  //使用说明
    private String thresholdDesc;
    /**
     * With this constructor, every int, long and float field starts at 0 and every String at null
     * until a setter runs.
     */
    public Coupon() {
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getApplyRange() {
        return applyRange;
    }

    public void setApplyRange(int applyRange) {
        this.applyRange = applyRange;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsThreshold() {
        return isThreshold;
    }

    public void setIsThreshold(int isThreshold) {
        this.isThreshold = isThreshold;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public float getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(float discountPercent) {
        this.discountPercent = discountPercent;
    }

    public float getThresholdAmount() {
        return thresholdAmount;
    }

    /**
     * The parameter is an int, widened to float on assignment, so an amount set through this
     * method is a whole number such as 50 becoming 50.0f.
     */
    public void setThresholdAmount(int thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public int getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(int isEmpty) {
        this.isEmpty = isEmpty;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public float getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(float orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public float getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(float totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    /**
     * The same rule applies here: the int parameter is widened to float, so 99 is stored as 99.0f.
     */
    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getUseRangeDesc() {
        return useRangeDesc;
    }

    public void setUseRangeDesc(String useRangeDesc) {
        this.useRangeDesc = useRangeDesc;
    }

    public String getCouponNameDesc() {
        return couponNameDesc;
    }

    public void setCouponNameDesc(String couponNameDesc) {
        this.couponNameDesc = couponNameDesc;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getThresholdDesc() {
        return thresholdDesc;
    }

    public void setThresholdDesc(String thresholdDesc) {
        this.thresholdDesc = thresholdDesc;
    }
}
