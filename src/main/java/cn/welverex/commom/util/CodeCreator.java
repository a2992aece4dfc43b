/*
 * Renders text as a QR code bitmap with ZXing, optionally with a centred logo. The content is
 * encoded at the requested pixel size using UTF-8, the lowest error correction level and no
 * margin. Each pixel is then painted black or white from the bit matrix, except inside the logo
 * rectangle, where the logo's own pixels are used.
 */
package cn.welverex.commom.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class CodeCreator {

    /**
     * Returns null for empty content or when encoding fails. A logo, when given, is scaled to fit
     * within one fifth of each side and painted over the centre.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        BitMatrix matrix = null;
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int halfW = width / 2;
        int halfH = height / 2;
        Bitmap logoTemp = null;
        if (logo != null) {
            Matrix m = new Matrix();
            // Each factor maps one logo side onto a fifth of the code side, and the smaller factor
            // is used on both axes to keep the aspect ratio. Example: a 500x500 code with a
            // 200x100 logo gives sx 0.5 and sy 1.0, so the scale is 0.5 and the logo becomes
            // 100x50.
            float sx = width * 1.0F / 5.0F / logo.getWidth();
            float sy = height * 1.0F / 5.0F / logo.getHeight();
            m.postScale(Math.min(sx, sy), Math.min(sx, sy));
            logoTemp = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, true);
        }
        int mWidth = 0;
        int mHeight = 0;
        if (logoTemp != null) {
            mWidth = logoTemp.getWidth();
            mHeight = logoTemp.getHeight();
            // These offsets centre the scaled logo: 500x500 with a 100x50 logo gives 200 and 225.
            // Without a logo, mWidth and mHeight stay 0, so the rectangle test below never
            // matches.
            halfW = (width - mWidth) / 2;
            halfH = (height - mHeight) / 2;
        }
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        hst.put(EncodeHintType.MARGIN, 0);// 去除白边
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = null;
        if (matrix != null) {
            // Pixels are stored row by row at index y * width + x, matching the stride of width
            // passed to setPixels.
            pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= halfW && x < halfW + mWidth && y >= halfH
                            && y < halfH + mHeight) {
                        int color = logoTemp.getPixel(x - halfW, y - halfH);
                        // Only an ARGB value of exactly 0 falls through to the code colour; a
                        // partly transparent logo pixel is copied as it is.
                        if (color == 0) {// 透明像素按二维码着色
                            if (matrix.get(x, y)) {
                                color = 0xff000000;
                            } else {
                                color = 0xffffffff;
                            }
                            pixels[y * width + x] = color;
                        } else {
                            pixels[y * width + x] = color;
                        }
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
