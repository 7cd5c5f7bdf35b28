package unnamed;

import android.graphics.Bitmap;

/** Bitmaps kept for reuse; the caller supplies it. */
public interface BitmapPool {
    /** A bitmap of that size and config, or null when the pool has none. */
    Bitmap get(int width, int height, Bitmap.Config config);

    /** Offers a bitmap back; false when the pool does not keep it. */
    boolean put(Bitmap bitmap);
}
