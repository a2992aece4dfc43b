/*
 * Full-screen preview of one picture, opened from a fragment through lunch with a path and a
 * request code. It hosts ImageByPhotoViewFragment; dragging the image fades the container, and
 * releasing it closes the screen. The delete button returns RESULT_OK and the back button returns
 * RESULT_CANCELED. Closing by drag sets no result, so the caller receives RESULT_CANCELED.
 */
package cn.welverex.basebiz.ui.activity.identify;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.fragment.ImageByPhotoViewFragment;
import cn.welverex.commom.widget.DragChangedListener;

public class ViewPictureActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.vi_delete)
    TextView viDelete;
    @BindView(R2.id.fl_identify_image)
    FrameLayout flIdentifyImage;

    /**
     * Started from the fragment, so the result goes to that fragment's onActivityResult with the
     * same requestCode.
     */
    public static void lunch(Fragment f, String path, int requestCode){
        Intent intent = new Intent(f.getActivity(), ViewPictureActivity.class);
        // The "path" key must match the one read in initViews.
        intent.putExtra("path", path);
        f.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_view_picture;
    }

    @Override
    protected void initViews() {
        String path = getIntent().getStringExtra("path");
        // Without a path no image fragment is added, but both buttons still work.
        if (path == null){
            return;
        }
        // The path string is parsed as a URI and passed on unchanged.
        Uri uri = Uri.parse(path);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_identify_image, ImageByPhotoViewFragment.newInstance(uri, false, new DragChangedListener() {
                    @Override
                    public void onViewPositionChanged(View changedView, float percent) {
                        // The container's alpha follows the drag percent the fragment reports.
                        flIdentifyImage.setAlpha(percent);
                    }

                    @Override
                    public boolean onViewReleased() {
                        // Hidden before finishing so the faded image does not reappear during the
                        // exit.
                        flIdentifyImage.setVisibility(View.INVISIBLE);
                        finish();
                        return true;
                    }
                }))
                .commit();
    }

    @OnClick({R2.id.iv_back, R2.id.vi_delete})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vi_delete) {
            // RESULT_OK carries the delete choice back to the caller.
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.iv_back) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
