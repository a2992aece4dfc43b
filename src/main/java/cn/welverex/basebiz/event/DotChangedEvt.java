package cn.welverex.basebiz.event;

/**
 * <pre>
 *     desc   : 角标更新事件
 * </pre>
 */
public class DotChangedEvt {
}
