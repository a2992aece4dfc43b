/*
 * Tells whether two group category lists match position by position on group id and group name.
 */
package cn.welverex.ec.util;

import cn.welverex.lzm.common.service.entity.GroupCategory;

import java.util.List;

public class GroupCompareUtil {

    /**
     * 比较两个分类列表是否相等(按顺序比较分组id和分组名称).
     */
    public static boolean compare(List<GroupCategory> list1, List<GroupCategory> list2) {
        // Null lists or lists of different sizes return false, so two null lists are also unequal.
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            GroupCategory category1 = list1.get(i);
            GroupCategory category2 = list2.get(i);
            // Order matters: [1 "A", 2 "B"] compared with [2 "B", 1 "A"] fails at index 0.
            if (category1.getGroupId() != category2.getGroupId() || !category1.getGroupName().equals(category2.getGroupName())) {
                return false;
            }
        }
        return true;
    }
}
