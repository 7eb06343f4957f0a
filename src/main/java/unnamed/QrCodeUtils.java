/*
 * Makes QR code image files with ZXing and saves what an ImageView shows. Both paths end in
 * save(), which compresses the bitmap at quality 100 and reports success as a boolean. The QR path
 * builds a black-and-white pixel array from the BitMatrix and makes a mutable copy so a logo can
 * be painted over the centre. High error correction lets the code still be read with that area
 * covered.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class QrCodeUtils {
    private QrCodeUtils() {
    }

    /**
     * Encodes content as a width x height QR code with the logo (if any) in its middle fifth, and
     * writes it as a JPEG to filePath. False when encoding or writing fails.
     */
    public static boolean encodeQrToFile(String content, int width, int height, Bitmap logo, String filePath) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H can recover about 30% of the code's data, well above what the logo covers: a
            // fifth of the width times a fifth of the height is 4% of the area.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A quiet zone of one module keeps the white border thin.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // One int for each pixel, in rows: a 400 x 400 code needs 160000 entries, and (x, y)
            // sits at y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // A bitmap made from a pixel array is immutable, so it is copied as mutable before a
            // Canvas may draw the logo on it.
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
            if (logo != null) {
                // Centred rectangle: with width and height 500, w = h = 100, giving the rectangle
                // (200, 200, 300, 300).
                int w = width / 5, h = height / 5;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
            }
            return save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes what the view shows as a PNG to path. */
    public static void saveViewAsImage(ImageView view, String path) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The boolean from save is ignored, so the caller cannot tell whether the file was
        // written.
        save(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless and ignores the quality value, while JPEG uses it as its highest
            // setting.
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
