/*
 * Holds one banner or jump target and moves between screens as a Parcel. writeToParcel writes the
 * seven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Every field has a getter and setter. The public no-argument constructor
 * lets a caller build a jump by hand.
 */
package cn.welverex.lzm.common.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告位（banner）信息，也用来描述一次跳转：jumpType 决定跳转目标（1 为打开 infoUrl 网页），
 * jumpId 是目标的 id。Parcelable, because the browser page receives it as the "bannerInfo" extra.
 */
public class BannerInfoEntity implements Parcelable {

    private int id;
    private String title;
    private String imageUrl;
    private String infoUrl;
    private int jumpType;
    private int jumpId;
    private int shareType; // 网页的分享方式，0 不分享

    public BannerInfoEntity() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type. Adding a field on one side
     * only shifts every later value.
     */
    protected BannerInfoEntity(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        infoUrl = in.readString();
        jumpType = in.readInt();
        jumpId = in.readInt();
        shareType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(infoUrl);
        dest.writeInt(jumpType);
        dest.writeInt(jumpId);
        dest.writeInt(shareType);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android unparcels the type by looking up this public static field named CREATOR, so renaming
     * it breaks reading the "bannerInfo" extra.
     */
    public static final Creator<BannerInfoEntity> CREATOR = new Creator<BannerInfoEntity>() {
        @Override
        public BannerInfoEntity createFromParcel(Parcel in) {
            return new BannerInfoEntity(in);
        }

        @Override
        public BannerInfoEntity[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new BannerInfoEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
