/*
 * Immutable pair of a push callback's event name and its content, both set once at construction.
 */
package cn.welverex.basebiz.event;

/**
 * <pre>
 *     desc   : 个推回调事件（调试用）：事件名称和内容
 * </pre>
 */
public class GetuiEvent {

    private String title;
    private String content;

    public GetuiEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
