/*
 * Holds one express recipient, stored as an ObjectBox entity and also Serializable. The fields are
 * name, phone, area and detail address, optional receiver province, city and area, and a caching
 * timestamp. validate checks the required fields in a fixed order, and getAddress joins area and
 * detail for display.
 */
package cn.welverex.commom.entity;

import android.text.TextUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class ExpressRecipientBean implements Serializable {
    /**
     * Changing this value breaks Java deserialization of instances written with another value.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Stays 0 until the first put, which assigns an id and writes it back here.
     */
    @Id
    private long id;

    private String addressDetail;  // 详细地址
    private String name; // 收件人
    private String phone; // 手机号
    private String area;  // 区域

    private String  receiverProvince;   // 收件人所在省
    private String  receiverCity;
    private String  receiverArea;

    private long timeStamp; // 缓存时的时间戳

    /**
     * With area "A" and detail "B" the result is "A B". A null field appears as the text null.
     */
    public String getAddress() {
        return String.format("%s %s",area,addressDetail);
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Reports null as an empty string, so callers never see null here. The cursor therefore stores
     * empty strings for unset receiver values.
     */
    public String getReceiverProvince() {
        return receiverProvince==null?"":receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity==null?"":receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverArea() {
        return receiverArea==null?"":receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    /**
     * Runs the checks in order, and the first failing one decides the message: name, phone
     * presence, phone length, area, then detail. The phone must be 7 to 16 characters inclusive,
     * so an 11-digit number passes while 6 or 17 characters fail. The characters themselves are
     * not checked. The receiver province, city and area are never checked.
     */
    public ValidateResult validate() {
        ValidateResult result;

        if (TextUtils.isEmpty(name)) {
            result = ValidateResult.buildFail("请填写收件人");
        } else if(TextUtils.isEmpty(phone)){
            result = ValidateResult.buildFail("联系电话为空");
        } else if (phone.length() < 7 || phone.length() > 16){
            result = ValidateResult.buildFail("电话号码格式有误");
        } else if(TextUtils.isEmpty(area)){
            result = ValidateResult.buildFail("请选择区域");
        } else if(TextUtils.isEmpty(addressDetail)){
            result = ValidateResult.buildFail("详细地址为空");
        } else {
            result = ValidateResult.buildSuccess();
        }

        return result;
    }
}
