/*
 * Shows a QR code built from the passed url together with the user's invite code, and lets a long
 * press save that image. launch packs url and code as extras and initIntentData reads them back.
 * initView needs url to be read already, because it starts a background thread that encodes url
 * into an image file and then hands the decoded file to ivCode on the UI thread. A long press
 * reads the pixels now in ivCode and runs a QR decode on them, so it only saves once the image has
 * loaded and a code is found in it.
 */
package com.solterix.three.bar.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import java.io.File;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import unnamed.CommonUtils;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.RGBLuminanceSource;
import unnamed.QrCodeUtils;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

/**
 * 二维码
 */
public class PosterActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_my_code)
    TextView tv_my_code;
    /**
     * Link encoded into the QR image; set only from the intent extra.
     */
    private String url;
    /**
     * Every successful long press saves to this one fixed path at the root of external storage,
     * not to the per-screen file made in initView.
     */
    private String codeImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "晴空航考二维码.png";
    /**
     * Invite code shown under the image; when it is empty the text falls back to a row of zeros.
     */
    private String code;

    public static void launch(Activity activity, String url, String code) {
        Intent intent = new Intent(activity, PosterActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    public void initIntentData() {
        url = getIntent().getStringExtra("url");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initView() {

        // The millisecond stamp gives each opening its own file name, so an earlier image is not
        // written over; the directory comes from getStorageDir.
        String filePath = getStorageDir(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        // Encoding and writing the 800 by 800 image runs off the UI thread. Only the view update
        // is posted back with runOnUiThread, since views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = QrCodeUtils.encodeQrToFile(url, 800, 800,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.logo), filePath);
                // When encoding fails nothing is posted, so ivCode keeps whatever image the layout
                // gave it.
                if (success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        }
                    });
                }
            }
        }).start();


        if (CommonUtils.isEmptyValue(code))
            tv_my_code.setText("我的邀请码：00000000");
        else
            tv_my_code.setText("我的邀请码：" + code);

        // 长按时先识别二维码，识别成功才保存图片
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // The cast expects a BitmapDrawable, which is what setImageBitmap above installs.
                Bitmap bitmap = ((BitmapDrawable) ivCode.getDrawable()).getBitmap();
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // One ARGB int per pixel, packed row by row with stride w; an 800 by 800 bitmap
                // needs 640,000 ints.
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                // HybridBinarizer turns each pixel's luminance into black or white using local
                // thresholds, which is the input the QR reader works on.
                HybridBinarizer binarizer = new HybridBinarizer(new RGBLuminanceSource(w, h, pixels));
                BinaryBitmap bitmaps = new BinaryBitmap(binarizer);
                QRCodeReader decoder = new QRCodeReader();
                Result result = null;
                // Each of the three decode exceptions is only logged and leaves result null, so
                // every kind of failure ends in the same toast below.
                try {
                    result = decoder.decode(bitmaps);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (ChecksumException e) {
                    e.printStackTrace();
                } catch (FormatException e) {
                    e.printStackTrace();
                }
                if (result == null) {
                    showToast("识别失败");
                    return false;
                }

                // The saved picture is drawn from the view, not from the decoded pixels; result
                // serves only as the pass or fail check.
                QrCodeUtils.saveViewAsImage(ivCode, codeImagePath);

                // Returning false in both branches leaves the long click unconsumed, so Android
                // may still run other long-press handling on the view.
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }


    /**
     * Picks the app's own directory on external storage when that storage is mounted, otherwise
     * the internal files directory. getExternalFilesDir can still return null, which is why there
     * is an inner fallback.
     */
    private String getStorageDir(Context context) {
        String dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalDir = context.getExternalFilesDir(null);
            if (externalDir != null) {
                dir = externalDir.getAbsolutePath();
            } else {
                dir = context.getFilesDir().getAbsolutePath();
            }
        } else {
            dir = context.getFilesDir().getAbsolutePath();
        }
        return dir;
    }

    /**
     * The close icon ends the screen without returning a result to the caller.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
