/*
 * Uploads a batch of image paths one at a time: upload fills a queue, and uploadImage compresses
 * the head path and sends it through FileUploader. The uploader's onComplete appends the returned
 * value and starts the next path. When the queue drains, the comma-joined results go to
 * IUploadListener.onComplete with true. A compression or upload failure reports false with a
 * message and ends the batch. stop detaches the listener and cancels the uploader, so any later
 * results reach no listener.
 */
package cn.welverex.basebiz.fragment.identify;

import android.content.Context;
import android.text.TextUtils;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.net.FileUploader;
import cn.welverex.commom.util.ResUtil;

import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

public class ImageUploadHelper implements FileUploader.UploadListener {
    Context context;
    IUploadListener listener;

    private FileUploader fileUploader;
    LinkedBlockingQueue<String> uploadQueue;

    /**
     * Comma-joined results of the uploads finished so far in this batch; reset by upload.
     */
    private String uploadedImg;

    public ImageUploadHelper(Context context, IUploadListener listener) {
        this.context = context;
        this.listener = listener;
        this.fileUploader = new FileUploader(context);
        this.fileUploader.setListener(this);
        this.uploadQueue = new LinkedBlockingQueue<>();
    }

    public void stop() {
        context = null;
        listener = null;
        if(fileUploader != null){
            fileUploader.cancel();
            fileUploader.setListener(null);
        }
    }

    public void upload(String... permitImgs) {
        // A null or empty batch returns without calling the listener.
        if(permitImgs == null || permitImgs.length == 0){
            return;
        }

        try {
            // Clearing drops paths left by a failed earlier batch, which would otherwise be
            // uploaded and joined into this batch's result.
            uploadQueue.clear();
            uploadedImg = "";
            for(String img: permitImgs){
                uploadQueue.put(img);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        uploadImage();
    }

    private void uploadImage(){
        File compressedImageFile = null;
        // poll returns null once the queue is empty, which means every path succeeded; an empty
        // batch never gets here because upload returns early.
        String path = uploadQueue.poll();
        if(path == null){
            if(listener != null){
                listener.onComplete(true, uploadedImg);
            }
            return;
        }

        // After stop the listener is null, so the remaining paths are not uploaded.
        if(listener == null){
            return;
        }

        compressedImageFile = CompressHelper.getDefault(context).compressToFile(new File(path));
        if (compressedImageFile.exists()) {
            // The key comes from the listener, so the storage layout is decided by the fragment.
            String key = listener.getKey(compressedImageFile);
            fileUploader.uploadFile(key, compressedImageFile.getAbsolutePath());
        } else {
            listener.onComplete(false, ResUtil.str(R.string.compress_failed));
        }
    }

    @Override
    public void onComplete(boolean isSuccess, String result) {
        if(isSuccess){
            // Example: results a then b give "a" and then "a,b".
            if(TextUtils.isEmpty(uploadedImg)){
                uploadedImg = result;
            }else{
                uploadedImg += "," + result;
            }
            // Each success starts the next upload, so uploads run strictly one after another in
            // queue order.
            uploadImage();
        } else {
            // A failure ends the batch; the later paths stay queued until the next upload clears
            // them.
            if(listener != null){
                listener.onComplete(false, ResUtil.str(R.string.upload_picture_failed));
            }
        }
    }

    @Override
    public void onProgress(long currentSize , long totalSize) {

    }

    public interface IUploadListener {
        String getKey(File file);

        void onComplete(boolean isSuccess, String result);
    }
}
