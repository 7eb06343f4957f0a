/*
 * One memory cache of decoded bitmaps for the whole app, shared through getInstance().
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps by key, up to an eighth of the heap; the least recently used go first. */
public class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();
    /**
     * The limit is in bytes because sizeOf counts each entry by getByteCount(); with a 256 MB heap
     * the cache holds up to 32 MB before it evicts.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
