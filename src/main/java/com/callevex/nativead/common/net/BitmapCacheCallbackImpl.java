package com.callevex.nativead.common.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.ly.http.HttpCallback;

import java.io.IOException;

/**
 * Callback for an ad image download: decodes the bytes scaled down to about width x height and
 * keeps the decoded bitmaps by url, so an image already shown is not fetched again.
 */
public abstract class BitmapCacheCallbackImpl extends HttpCallback<Bitmap> {
	/**
	 * One cache is shared by all callbacks. The limit is 8 MiB of pixel bytes, since sizeOf counts
	 * each bitmap's byte count, not entries.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};
	private final String url;
	private final int width, height;

	public BitmapCacheCallbackImpl(Context context, String url, int width, int height) {
		this.url = url;
		this.width = width;
		this.height = height;
	}

	@Override
	protected Bitmap cached() {
		return CACHE.get(url);
	}

	@Override
	protected Bitmap parse(byte[] body) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only the image size and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(body, 0, body.length, options);
		// Halves while the image stays at least the asked size, so it is never scaled below it.
		options.inSampleSize = 1;
		// Example: a 1280x1280 image asked at 320x320 gives a factor of 2 (640 >= 320) and then 4
		// (320 >= 320), and stops before 8 (160 < 320), so it decodes at 320.
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length, options);
		// Bytes that do not decode to an image fail the request instead of returning null.
		if (bitmap == null) {
			throw new IOException("not an image: " + url);
		}
		// Keyed by url, so cached() returns this bitmap for the next request of the same url.
		CACHE.put(url, bitmap);
		return bitmap;
	}
}
