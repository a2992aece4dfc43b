/*
 * One company-style menu entry with its id, name, icon address and creation time. Fields have only
 * getters and nothing in the class sets them.
 */
package cn.welverex.dabaihui.entity;

/**
 * 企业风采的一项：一个菜单（menuId），点击后按平台服务详情打开
 */
public class CompanyStyleMenuEntity {

    /**
     * Identifies the menu; the class comment ties it to opening the platform service detail.
     */
    private int menuId;
    private String menuName;
    private String iconUrl;
    private long createdAt;

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
