/*
 * Adapts the image picker's ImageLoader to Glide by treating each url as a local file path and
 * loading it as a file Uri into the given view.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class LocalImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity mActivity, String url, ImageView imageView, int width, int height) {
        // The width and height arguments are ignored, and preview uses the same load as the
        // thumbnail.
        Glide.with(mActivity).load(Uri.fromFile(new File(url))).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity mActivity, String url, ImageView imageView, int width, int height) {
        Glide.with(mActivity).load(Uri.fromFile(new File(url))).into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
