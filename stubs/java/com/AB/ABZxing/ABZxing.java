// Stand-in for the ABZxing barcode scanner (device): reads the camera's picture from an image file and decodes it with ZXing.
package com.AB.ABZxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;

public class ABZxing {
    /** Path of the image file the "camera" delivers; null means no picture. */
    public static String pictureFile;

    /** Later raises <event>_barcodefound(text, format), or <event>_canceled() when there is no picture or no code. */
    public void ABGetBarcode(final BA ba, final String eventName, String prompt) {
        BA.handler.post(new Runnable() {
            public void run() {
                Result r = decode(pictureFile);
                if (r == null)
                    ba.raiseEvent2(ABZxing.this, false, eventName + "_canceled", false);
                else
                    ba.raiseEvent2(ABZxing.this, false, eventName + "_barcodefound", false, r.getText(), r.getBarcodeFormat().toString());
            }
        });
    }

    private static Result decode(String path) {
        if (path == null || !new java.io.File(path).exists())
            return null;
        Bitmap b;
        // decodeStream on our own stream: decodeFile's close path needs JVM flags under Robolectric.
        try (FileInputStream in = new FileInputStream(path)) {
            b = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (b == null)
            return null;
        int w = b.getWidth(), h = b.getHeight();
        int[] pixels = new int[w * h];
        b.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException e) {
            return null;
        }
    }
}
