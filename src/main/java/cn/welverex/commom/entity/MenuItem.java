/*
 * Describes one menu entry: its text, an icon given either as a local resource name or as a
 * network address, and the jump target. Only menuId, title, jumpType and selectFlag have setters,
 * so callers can build an entry locally or change it, for example to mark it as added, while the
 * other fields stay as delivered.
 */
package cn.welverex.commom.entity;

/**
 * 一个菜单入口。jumpType 是 JumpEntity 中的跳转码；menuId 为 0 时跳转用 jumpId。
 */
public class MenuItem {

    private int menuId;
    private String title;
    private String description;
    private String icon; // 本地 mipmap 名称
    private String iconUrl; // 网络图标
    private int jumpType;
    private int jumpId;
    private String jumpUrl;
    private boolean selectFlag; // 是否已添加到"我的应用"

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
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

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
