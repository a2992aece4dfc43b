package cn.welverex.commom.entity;

import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

/**
 * 社区联盟（B 端服务）的一项。跳转字段和 banner 的含义相同，jumpType 1 为打开网页。
 */
public class UnionServiceEntity {

    private int serviceId;
    private String title;
    private String coverImg;
    private int jumpType;
    private int jumpId;
    private String infoUrl;

    public int getServiceId() {
        return serviceId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getJumpType() {
        return jumpType;
    }

    /**
     * A new banner entry carrying this service's jump, so it can go through the banner jump.
     */
    public BannerInfoEntity toBannerInfo() {
        BannerInfoEntity info = new BannerInfoEntity();
        info.setId(serviceId);
        info.setTitle(title);
        info.setImageUrl(coverImg);
        info.setJumpType(jumpType);
        info.setJumpId(jumpId);
        info.setInfoUrl(infoUrl);
        return info;
    }
}
