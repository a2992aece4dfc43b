package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for ImageSelector's camera screen (library not served here). The system camera
 * (ACTION_IMAGE_CAPTURE) writes the photo to a file in the app's cache, shared with it through the
 * manifest's FileProvider, and the screen answers as the library's does: RESULT_OK with the file's
 * path as a String in the "result" extra.
 */
public class ISCameraActivity extends Activity {

    private static final String TAG = "ISCameraActivity";
    private static final String STATE_PHOTO = "photo";
    private static final int REQUEST_CAPTURE = 1;

    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while the camera is up: its answer still comes here, for the same file.
        if (savedInstanceState != null) {
            photo = new File(savedInstanceState.getString(STATE_PHOTO));
            return;
        }
        photo = new File(ISListActivity.imageDir(this), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".imgsel.provider", photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No camera app", e);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO, photo.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && photo.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("result", photo.getPath()));
        } else {
            photo.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
