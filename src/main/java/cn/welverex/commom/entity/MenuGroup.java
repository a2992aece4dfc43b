/*
 * Read-only group of home-page menu entries; the name and module string arrive with the list, and
 * menus stays null when the reply omits it.
 */
package cn.welverex.commom.entity;

import java.util.List;

/**
 * 首页的一组菜单。groupModule 决定这一组在首页以哪种样式显示（公告、推荐、资讯……）。
 */
public class MenuGroup {

    private String groupName;
    private String groupModule;
    private List<MenuItem> menus;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupModule() {
        return groupModule;
    }

    public List<MenuItem> getMenus() {
        return menus;
    }
}
