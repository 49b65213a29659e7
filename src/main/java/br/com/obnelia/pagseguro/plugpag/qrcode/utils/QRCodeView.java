/*
 * Renders a string as a square black-and-white QR code into an image view. setQRCode picks a size
 * from the screen width, generateQRBipMap encodes the text with ZXing and copies the bit matrix
 * into an ARGB bitmap, and the result replaces the view's image.
 */
package br.com.obnelia.pagseguro.plugpag.qrcode.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

public class QRCodeView extends androidx.appcompat.widget.AppCompatImageView {

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setQRCode(String qrCodeData) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The side is 80% of the screen width in pixels, truncated; a 1080 px wide display gives
        // an 864 x 864 code.
        int qrCodeDimensions = (int) (displayMetrics.widthPixels * 0.8f);
        Bitmap qrBipMap = this.generateQRBipMap(qrCodeData, qrCodeDimensions);
        super.setImageBitmap(qrBipMap);
    }

    private Bitmap generateQRBipMap(String qrCodeData, int qrCodeDimensions) {
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // Any exception thrown while encoding, for example for empty data, lands in the catch
            // below, so the method returns null and setImageBitmap(null) leaves the view with no
            // image.
            BitMatrix bm = writer.encode(qrCodeData, BarcodeFormat.QR_CODE, qrCodeDimensions, qrCodeDimensions, null);

            int[] pixels = new int[qrCodeDimensions * qrCodeDimensions];

            for (int i = 0; i < qrCodeDimensions; i++) {
                for (int j = 0; j < qrCodeDimensions; j++) {

                    // BitMatrix.get takes (x, y), so j is the column and i the row; the pixel
                    // array is row-major, index i * side + j, with set modules black and others
                    // white.
                    if (bm.get(j, i)) {
                        pixels[(i * qrCodeDimensions) + j] = 0xff000000;
                    } else {
                        pixels[(i * qrCodeDimensions) + j] = 0xffffffff;
                    }
                }
            }

            Bitmap bitMap = Bitmap.createBitmap(qrCodeDimensions, qrCodeDimensions, Bitmap.Config.ARGB_8888);
            // The stride equals the side because each row of the pixel array is exactly one bitmap
            // row with no padding.
            bitMap.setPixels(pixels, 0, qrCodeDimensions, 0, 0, qrCodeDimensions, qrCodeDimensions);

            return bitMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
