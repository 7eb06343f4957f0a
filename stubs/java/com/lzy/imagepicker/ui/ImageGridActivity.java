// Stand-in for lzy ImagePicker's ImageGridActivity: picks images through the system camera or gallery, crops them as ImagePicker says, and returns their files.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private final ImagePicker picker = ImagePicker.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Picking goes to the system camera or a gallery chooser, unlike lzy's ImageGridActivity,
        // which shows its own grid of thumbnails loaded through ImagePicker's image loader.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent = camera;
        if (!getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE_PHOTO, false)) {
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.multiMode && picker.selectLimit > 1);
            intent = Intent.createChooser(gallery, null);
            if (picker.showCamera) {
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // Items past selectLimit are dropped after picking, whereas lzy's grid stops
                    // the user from selecting more than the limit.
                    for (int i = 0; i < clip.getItemCount() && i < picker.selectLimit; i++) {
                        items.add(save(read(clip.getItemAt(i).getUri()), i));
                    }
                } else if (data.getData() != null) {
                    items.add(save(read(data.getData()), 0));
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    items.add(save((Bitmap) data.getExtras().get("data"), 0));
                }
            }
        } catch (IOException e) {
            items.clear();
        }
        if (!items.isEmpty()) {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private Bitmap read(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /** Crops the centre to the focus frame's shape, scales it to the output size, and writes it to a cache file. */
    private ImageItem save(Bitmap bitmap, int index) throws IOException {
        boolean circle = false;
        // The crop is always the largest centred frame of the focus shape, with no user
        // adjustment, whereas lzy's library first lets the user move and zoom the image in a crop
        // screen.
        if (picker.crop) {
            float ratio = (float) picker.focusWidth / picker.focusHeight;
            int w = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratio));
            int h = Math.min(bitmap.getHeight(), Math.round(w / ratio));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            bitmap = Bitmap.createScaledBitmap(bitmap, picker.outPutX, picker.outPutY, true);
            circle = picker.style == CropImageView.Style.CIRCLE && !picker.saveRectangle;
            if (circle) {
                Bitmap round = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(round).drawOval(new RectF(0, 0, round.getWidth(), round.getHeight()), paint);
                bitmap = round;
            }
        }
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + "_" + index + (circle ? ".png" : ".jpg"));
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }
}
