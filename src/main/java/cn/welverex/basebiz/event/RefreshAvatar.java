package cn.welverex.basebiz.event;

/**
 * <pre>
 *     desc   : 用户头像更新事件
 * </pre>
 */
public class RefreshAvatar {
}
