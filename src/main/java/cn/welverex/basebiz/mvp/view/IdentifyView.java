/*
 * Callback reporting whether fetching authentication info succeeded, with data of a caller-chosen
 * type.
 */
package cn.welverex.basebiz.mvp.view;

public interface IdentifyView {
    <T> void onGetAuthenInfo(boolean isSuccess , T data);
}
