/*
 * Downloads the bytes at the "url" intent extra and loads them through
 * VirtualViewManager.getViewManager(), reporting progress in one TextView. The fetch runs on an io
 * thread, while the load and every text update run on the main thread. The subscription is kept so
 * onDestroy can stop it.
 */
package cn.welverex.commom.ui.lab.preview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.welverex.commom.core.VirtualViewManager;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Developer lab: downloads the compiled VirtualView template at the scanned "url" and loads it into the
 * app's ViewManager, then says how the load went.
 */
public class PreviewListActivity extends Activity {
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        setContentView(status);
        String url = getIntent().getStringExtra("url");
        status.setText("加载中：" + url);
        disposable = Observable.fromCallable(() -> {
            // Any exception from building or running the request, or from a failed status, reaches
            // the error callback. Try-with-resources closes the response after its body is read.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                return response.body().bytes();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bytes -> VirtualViewManager.getViewManager().loadBinBufferSync(bytes))
                // The loader answers -1 when the bytes hold no template.
                .subscribe(type -> status.setText(type < 0 ? "加载失败：不是有效的模板" : "已加载模板：" + type),
                        e -> status.setText("加载失败：" + e.getMessage()));
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late result from updating the view of a destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }
}
