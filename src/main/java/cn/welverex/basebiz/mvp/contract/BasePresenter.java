/*
 * Interface fields are implicitly static final, so all implementers share one Gson instance.
 */
package cn.welverex.basebiz.mvp.contract;

import com.google.gson.Gson;

public interface BasePresenter {
    Gson gson = new Gson();

    void onDestroy();
}
