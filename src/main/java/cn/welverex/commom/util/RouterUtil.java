/*
 * Turns a clicked banner or menu item into a JumpEntity and passes that entity, together with its
 * jump code, to the shared jump dispatcher. A null item returns without navigating. Both entry
 * points follow the same convert-then-jump order and differ only in the input type and in whether
 * an Activity or a plain Context is passed on.
 */
package cn.welverex.commom.util;

import android.app.Activity;
import android.content.Context;

import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.entity.MenuItem;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

/**
 * 外部跳转的工具类
 */

public class RouterUtil {
    public static void onBannerClick(Activity activity, BannerInfoEntity entity) {
        if(null == entity) return;
        // The dispatcher gets both the code and the entity, so the code picks the target and the
        // entity supplies its data.
        JumpEntity jumpEntity = JumpEntityTransformUtil.INSTANCE.onTransformUtils(entity);
        RouterJumpUtil.INSTANCE.onJump(activity, jumpEntity.getJumpCode(),jumpEntity);
    }

    public static void onMenuItemClick(Context context, MenuItem menuItem) {
        if(null == menuItem) return;
        JumpEntity jumpEntity = JumpEntityTransformUtil.INSTANCE.onTransformUtils(menuItem);
        RouterJumpUtil.INSTANCE.onJump(context, jumpEntity.getJumpCode(),jumpEntity);
    }
}
