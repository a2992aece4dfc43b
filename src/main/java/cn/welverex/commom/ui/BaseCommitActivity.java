/*
 * Base screen for writing text with attached images and submitting both; subclasses supply the
 * upload key, the button-state update and the final commit. Picking starts from a dialog that
 * stores selectedItem, after which getPhoto checks storage and camera permissions and opens the
 * album or camera, and onActivityResult adds the returned paths to the adapter. On submit, any
 * images are copied into uploadQueue and sent one at a time: uploadImage polls an item, sizes and
 * compresses it and hands it to fileUploader, whose onComplete appends the URL to uploadedImg and
 * calls uploadImage again. When the queue is empty, commitContent runs; a failed upload or
 * compression closes the loading dialog and ends the chain.
 */
package cn.welverex.commom.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.welverex.basebiz.adapter.FeedbackAddAdapter;
import cn.welverex.basebiz.bean.FeedBackImg;
import cn.welverex.commom.net.FileUploader;
import cn.welverex.commom.ui.dialog.GetPhotoDialog;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.ImgPickUtil;
import cn.welverex.commom.util.OSSUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.sdk.R;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.mvp.IPresenter;
import com.nanchen.compresshelper.CompressHelper;
import com.yuyh.library.imgsel.ISNav;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseCommitActivity<T extends IPresenter> extends BaseActivity<T> implements
    FileUploader.UploadListener {

  /**
   * Request code for the camera screen; onActivityResult uses it to read a single path instead of
   * a list.
   */
  public static final int REQUEST_CAMERA_CODE = 0x0111;

  public static final int REQUEST_LIST_CODE = 0x0222;
  private static final int REQ_PERMISSION = 0x000;
  private static final String TAG = BaseCommitActivity.class.getSimpleName();
  /**
   * In this class it only serves as the total in the counter text and does not itself limit input
   * length.
   */
  protected int MAX_COUNT = 100;
  protected TextView tvCount, btnSubmit;
  protected EditText edtContent;
  protected GridView gvImages;
  protected FeedbackAddAdapter adapter;
  protected LoadingDialog loadingDialog;
  /**
   * Comma-joined URLs of the images uploaded so far in the current submit; onSubmit resets it to
   * empty.
   */
  protected String uploadedImg;
  /**
   * FIFO of images still to upload; each successful completion removes one more through
   * uploadImage.
   */
  LinkedBlockingQueue<FeedBackImg> uploadQueue;
  private FileUploader fileUploader;
  /**
   * Stays -1 until the dialog reports a choice; getPhoto acts only on 1 or 2.
   */
  private int selectedItem = -1;  // 1：拍照；2：从相册中选择

  @Override
  protected TitleBar titleBar() {
    TitleBar titleBar = new TitleBar(R.id.title_bar);
    titleBar.setHasReturn(true);
    titleBar.setTitle(R.string.title_activity_feedback);
    // Pads the status bar against the title bar view and uses dark status-bar icons on colour c11.
    ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
    return titleBar;
  }

  @Override
  protected int setContentViewId() {
    return R.layout.activity_feed_back;
  }

  @Override
  protected void initViews() {
    edtContent = findViewById(R.id.edt_content);
    tvCount = findViewById(R.id.tv_count);
    gvImages = findViewById(R.id.gv_images);
    btnSubmit = findViewById(R.id.btn_submit);

    // Makes the picker screens load their thumbnails with Glide.
    ISNav.getInstance().init((context, path, imageView) -> {
      //不使用内置ImageLoader，通过Glide加载图片
      Glide.with(context).load(path).into(imageView);
    });
    OSSUtil.initLocalOssDomain(this, null);
    loadingDialog = new LoadingDialog(this, "正在上传");
    // The queue and the uploader are created here, so onSubmit and onDestroy rely on initViews
    // having run first.
    uploadQueue = new LinkedBlockingQueue<>();
    fileUploader = new FileUploader(this);
    fileUploader.setListener(this);
    edtContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // For example, 12 typed characters with MAX_COUNT 100 show "12/100"; the subclass then
        // updates the submit button from the new text.
        tvCount.setText(String.format("%d/%d", s.length(), MAX_COUNT));
        updateInputButton(String.valueOf(s));
      }
    });

    // Built through an overridable factory so a subclass can supply a different or pre-filled
    // adapter.
    adapter = getSelectImgAdapter();
    adapter.setAddImgListener(v -> {
      GetPhotoDialog dialog = new GetPhotoDialog(this);
      // The choice is kept in a field because getPhoto takes no arguments and EasyPermissions may
      // call it again after a permission grant.
      dialog.setItemSelectedListener(selectedItem -> {
        this.selectedItem = selectedItem;
        getPhoto();
      });
      dialog.show();

    });
    gvImages.setAdapter(adapter);
    btnSubmit.setOnClickListener(v -> onSubmit(v));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and results without data are ignored.
    if (resultCode == RESULT_OK && data != null) {
      if (requestCode == REQUEST_CAMERA_CODE) {// 拍照回调
        // The camera returns one path under the "result" extra; the album returns a list under the
        // same key.
        adapter.addItem(new FeedBackImg(data.getStringExtra("result")));
      } else if (requestCode == REQUEST_LIST_CODE) {// 相册返回
        List<String> paths = data.getStringArrayListExtra("result");
        if (paths != null && paths.size() > 0) {
          for (String path : paths) {
            adapter.addItem(new FeedBackImg(path));
          }
        }
      }
      // Images have changed, so the button state is refreshed with the current text.
      updateInputButton(edtContent.getText().toString());
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels any upload in progress and clears the listener before the activity is torn down.
    if (fileUploader != null) {
      fileUploader.cancel();
      fileUploader.setListener(null);
    }
    super.onDestroy();
  }

  /**
   * 获取可选图片的最大数量
   */
  protected int getPhotoMaxNum() {
    // Default album limit of one image; subclasses override it to allow more.
    return 1;
  }

  protected FeedbackAddAdapter getSelectImgAdapter() {
    return new FeedbackAddAdapter(new ArrayList<>());
  }

  /**
   * 选择照片
   */
  @AfterPermissionGranted(REQ_PERMISSION)
  private void getPhoto() {
    // Both permissions must be held; if not, they are requested, and the @AfterPermissionGranted
    // annotation makes EasyPermissions call this method again once REQ_PERMISSION is granted.
    String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    if (EasyPermissions.hasPermissions(this, perms)) {
      // 2 opens the album limited to getPhotoMaxNum images; 1 opens the camera.
      if (selectedItem == 2) {
        ISNav.getInstance().toListActivity(this, ImgPickUtil.getPhotoConfig(getPhotoMaxNum()),
            REQUEST_LIST_CODE);

      } else if (selectedItem == 1) {
        ISNav.getInstance().toCameraActivity(this, ImgPickUtil.takePhotoConfig(),
            REQUEST_CAMERA_CODE);
      }
    } else {
      EasyPermissions.requestPermissions(this,
          "应用需要读写sd卡及使用相机权限才能正常运行",
          REQ_PERMISSION, perms);
    }
  }

  /**
   * Called after every text change and after images are added, always with the current text.
   */
  protected abstract void updateInputButton(String content);

  /**
   * Called directly when there are no images, or after the last upload, with uploadedImg holding
   * the joined URLs.
   */
  protected abstract void commitContent();

  /**
   * Asked once per image, right before its upload, for the save path.
   */
  protected abstract String getKey();

  public void onSubmit(View view) {
    // This class closes the dialog only when compression or upload fails; on success, closing is
    // left to commitContent.
    loadingDialog.show();
    if (adapter.getItems().isEmpty()) {
      commitContent();
    } else {
      try {
        // Clearing here means a resubmit after a failure starts over rather than appending to old
        // URLs.
        uploadQueue.clear();
        uploadedImg = "";
        for (FeedBackImg url : adapter.getItems()) {
          uploadQueue.put(url);
        }
      } catch (InterruptedException ex) {
        ex.printStackTrace();
      }

      // Starts the chain; each completed upload triggers the next.
      uploadImage();
    }
  }

  @Override
  public void onProgress(long currentSize, long totalSize) {
  }

  @Override
  public void onComplete(boolean success, String url) {
    // Moves to the UI thread before touching uploadedImg, views and the dialog, because the thread
    // that calls onComplete is chosen by FileUploader.
    runOnUiThread(() -> {
      if (success) {
        // The first URL "a" gives "a"; a second URL "b" then gives "a,b".
        if (TextUtils.isEmpty(uploadedImg)) {
          uploadedImg = url;
        } else {
          uploadedImg += "," + url;
        }
        // Uploads the next image, or commits when the queue is empty.
        uploadImage();
      } else {
        loadingDialog.close();
        // Images still in the queue are not sent; the next submit clears them.
        edtContent.post(() -> TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), "图片上传失败"));
      }
    });
  }

  private void uploadImage() {
    // poll returns null once the queue is empty, which is the signal to commit.
    FeedBackImg item = uploadQueue.poll();
    if (item == null) {
      commitContent();
    } else {
      // Writes the quality and target size into the item, which onCompressionImg then reads.
      getCompressionParam(item);
      File newFile = onCompressionImg(item);
      Log.i(TAG, "newFile = " + FileUtl.getFileSize(FileUtl.getFileLength(newFile)));
      Log.i(TAG, " - - - - --  -- - - - - - - - - -- - ");
      // Compression may produce no file; in that case the chain stops here.
      if (newFile.exists()) {
        //执行文件上传流程
        String savePath = getKey();
        fileUploader.uploadFile(savePath, newFile.getAbsolutePath());
      } else {
        loadingDialog.close();
        TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), "压缩失败");
      }
    }
  }

  /**
   * 图片文件压缩处理
   */
  private File onCompressionImg(FeedBackImg item) {
    // A width or height of 0 or less falls back to a 720x960 bound; the timestamp gives each
    // output a distinct name.
    CompressHelper compressHelper = new CompressHelper.Builder(this)
        .setQuality(item.getQuality())
        .setFileName("lzm_" + System.currentTimeMillis())
        .setMaxWidth((item.getWidth() > 0 ? item.getWidth() : 720f))
        .setMaxHeight((item.getHeight() > 0 ? item.getHeight() : 960f))
        .build();

    return compressHelper.compressToFile(new File(item.getImgPath()));
  }

  /**
   * 根据原图的尺寸和大小计算压缩质量及目标宽高
   */
  private void getCompressionParam(FeedBackImg item) {
    //获取图片的宽和高
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Reads only the image dimensions into options without decoding any pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(item.getImgPath(), options);
    int imageWidth = options.outWidth;
    int imageHeight = options.outHeight;
    Log.i(TAG, "options.width = " + imageWidth);
    Log.i(TAG, "options.height = " + imageHeight);
    //获取图片压缩质量
    File imgFile = new File(item.getImgPath());
    // Length in bytes; files over 1024^3 bytes get quality 80 and all others 85, so a 3 MB photo
    // gets 85.
    long fileLength = FileUtl.getFileLength(imgFile); // B
    //图片大小
    if (fileLength > 6 * 1024 * 1024 * 1024L) {  //大于6G
      item.setQuality(80);
    } else if (fileLength > 1024 * 1024 * 1024L) { // 大于1G
      item.setQuality(80);
    } else {
      item.setQuality(85);
    }
    //尺寸压缩
    if (Math.max(imageWidth, imageHeight) > 5000) {
      //最大边不能超过2000
      float ratio = Math.max(imageWidth, imageHeight) / 2000f;
      // A longest side over 5000 is scaled down to 2000 with the aspect ratio kept: 6000x4000
      // gives ratio 3 and a target of 2000x1333.
      item.setWidth((int) (imageWidth / ratio));
      item.setHeight((int) (imageHeight / ratio));

      //扁图
      if (Math.max(imageWidth, imageHeight) / Math.min(imageWidth, imageHeight) >= 3) {
        //如果图片文件大于6G
        if (fileLength > 6 * 1024 * 1024 * 1024L) {
          item.setQuality(80);
        }
      }

    } else {
      // A longest side from 2000 to 5000 is halved, so 3000x2000 becomes 1500x1000; smaller images
      // keep their own size as the bound.
      if (Math.max(imageWidth, imageHeight) >= 2000) {
        item.setWidth(imageWidth / 2);
        item.setHeight(imageHeight / 2);
      } else {
        item.setWidth(imageWidth);
        item.setHeight(imageHeight);
      }
    }
    Log.i(TAG, "Img.Size =  " + FileUtl.getFileSize(fileLength));
    Log.i(TAG, "Img.width = " + item.getWidth());
    Log.i(TAG, "Img.height = " + item.getHeight());
  }
}
