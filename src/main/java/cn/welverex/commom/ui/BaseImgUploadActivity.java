/*
 * Base activity that compresses a batch of images, uploads them together and reports the outcome
 * through onUploadImgResult. loadUploadImg sizes and compresses each image on the calling thread,
 * keeps the paths of files that were produced and passes them to FileUploader.uploadFileNew. Each
 * success callback records a URL, and once the URL count equals the compressed count, the URLs are
 * comma-joined into mUploadedImg. initViews must run first because it creates the uploader.
 */
package cn.welverex.commom.ui;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.welverex.basebiz.bean.FeedBackImg;
import cn.welverex.commom.net.FileUploader;
import cn.welverex.commom.util.FileUtl;

import com.jess.arms.mvp.IPresenter;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseImgUploadActivity<T extends IPresenter> extends BaseActivity<T> {

    /**
     * loadUploadImg does not clear this; URLs from a later batch are appended after any already
     * stored here.
     */
    protected String mUploadedImg = "";
    private FileUploader mFileUploader;
    private List<String> mCompressImgList = new ArrayList<>();
    private List<String> mUploadImgList = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return 0;
    }

    @Override
    protected void initViews() {
        mFileUploader = new FileUploader(this);
    }

    /**
     * 批量压缩并上传图片，上传成功的地址以逗号分隔保存在mUploadedImg中
     *
     * @param imgList 图片集合
     */
    protected void loadUploadImg(List<FeedBackImg> imgList) {
        // Both lists are per batch, so they are emptied before the new images are processed.
        mCompressImgList.clear();
        mUploadImgList.clear();
        for (FeedBackImg item : imgList) {
            getCompressionParam(item);
            File file = getCompressionImg(item);
            // Images that produce no compressed file are left out, so the count check below
            // compares only against files that exist.
            if (file.exists()) {
                mCompressImgList.add(file.getAbsolutePath());
            }
        }
        // The uploader receives a copy of the compressed paths rather than the list itself.
        ArrayList<String> compressImgArray = new ArrayList<>(mCompressImgList);
        mFileUploader.uploadFileNew(compressImgArray, new FileUploader.UploadCallback() {

            @Override
            public void onSuccess(String url) {
                mUploadImgList.add(url);
                // With 3 compressed files, the third success joins the URLs into "a,b,c", in the
                // order the callbacks arrived.
                if (mCompressImgList.size() == mUploadImgList.size()) {
                    for (String item : mUploadImgList) {
                        if (TextUtils.isEmpty(mUploadedImg)) {
                            mUploadedImg = item;
                        } else {
                            mUploadedImg = mUploadedImg + "," + item;
                        }
                    }
                    onUploadImgResult(true);
                }
            }

            @Override
            public void onFail(Throwable e) {
                onUploadImgResult(false);
            }

            @Override
            public void onProgress(long progress, long total) {
            }
        });
    }

    /**
     * 图片压缩处理
     */
    private File getCompressionImg(FeedBackImg item) {
        // A width or height of 0 or less falls back to a 720x960 bound.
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
        // Reads only the dimensions, without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.getImgPath(), options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        //获取图片压缩质量
        File imgFile = new File(item.getImgPath());
        // Length in bytes; files over 1024^3 bytes get quality 80 and all others 85.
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
        if (Math.max(imageWidth, imageHeight) > 5 * 1000) {
            //最大边不能超过2000
            float ratio = Math.max(imageWidth, imageHeight) / 2000f;
            // For example, 8000x2000 gives ratio 4 and a target of 2000x500.
            item.setWidth((int) (imageWidth / ratio));
            item.setHeight((int) (imageHeight / ratio));

            //扁图
            if (Math.max(imageWidth, imageHeight) / Math.min(imageWidth, imageHeight) >= 3) {
                //如果图片文件大于6G
                if (fileLength > 6 * 1024 * 1024 * 1024L) {
                    item.setQuality(80);
                }
            }
        } else {//最大边不超过5000
            //如果最大边不小于2000，减为原尺寸的一半
            if (Math.max(imageWidth, imageHeight) >= 2 * 1000) {
                // For example, 4000x3000 is halved to 2000x1500.
                item.setWidth(imageWidth / 2);
                item.setHeight(imageHeight / 2);
            } else {
                item.setWidth(imageWidth);
                item.setHeight(imageHeight);
            }
        }

    }


    /**
     * 图片上传结束后的回调
     *
     * @param isSuccess 是否全部上传成功
     */
    protected abstract void onUploadImgResult(boolean isSuccess);
}
