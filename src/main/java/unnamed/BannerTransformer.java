/*
 * Hands each banner page's source, typed only as Object, to Glide, which loads it asynchronously
 * into that page's ImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads one banner page's image (a URL from slider/list) into its ImageView. */
public class BannerTransformer extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
