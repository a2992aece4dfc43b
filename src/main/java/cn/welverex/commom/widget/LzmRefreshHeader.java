/*
 * Supplies a custom pull-to-refresh header for SmartRefreshLayout: a view holding a GIF and a
 * status line, inflated once in the constructor. The library drives it through the RefreshHeader
 * callbacks. Only onStateChanged and onFinish act, switching the status text and starting or
 * pausing the GIF; the drag and sizing callbacks are left empty.
 */
package cn.welverex.commom.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.sdk.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LzmRefreshHeader implements RefreshHeader {
    private Activity context;
    private int originState;
    private RelativeLayout rlRoot;
    private TextView tvStatus;
    private LayoutInflater inflater;
    private GifView ivGif;

    public LzmRefreshHeader(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout's root layout attributes are not applied until
        // the refresh layout attaches the view returned by getView.
        rlRoot = (RelativeLayout) inflater.inflate(R.layout.lzm_refresh_header, null);
        ivGif = (GifView) rlRoot.findViewById(R.id.iv_header);
        tvStatus = (TextView) rlRoot.findViewById(R.id.tv_status);
    }

    @NonNull
    @Override
    public View getView() {
        return rlRoot;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * Shows "refresh succeeded" or "refresh failed". The returned 800 is the delay in milliseconds
     * the library waits before closing the header.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            tvStatus.setText("刷新成功");
        } else {
            tvStatus.setText("刷新失败");
        }
        return 800;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Entering the pull phase pauses the GIF so that it only animates while Refreshing,
            // and stores the status-bar state from ScreenUtil in originState. The texts across the
            // states read "keep pulling to refresh", "release to refresh", "refreshing" and
            // "refresh complete".
            case PullDownToRefresh:
                tvStatus.setText("继续下拉刷新");
                ivGif.pause();
                originState = ScreenUtil.getStatusBarState(this.context);
                break;
            case ReleaseToRefresh:
                tvStatus.setText("释放开始刷新");
                break;
            case Refreshing:
                tvStatus.setText("正在刷新");
                ivGif.play();
                break;
            case RefreshFinish:
                tvStatus.setText("刷新完成");
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
