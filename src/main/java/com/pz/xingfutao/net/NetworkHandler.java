/*
 * Sends all of the app's string and image requests through one shared Volley queue. getInstance
 * builds that queue for the application context and rebuilds it when a different application
 * context arrives. stringRequest only enqueues a request. imageRequest goes through an ImageLoader
 * that first checks a 40-entry in-memory bitmap cache, then updates the view and forwards the
 * result to the caller's listener.
 */
package com.pz.xingfutao.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * All of the app's requests go through one Volley RequestQueue; answers arrive on the main thread.
 */
public class NetworkHandler {

	/**
	 * The one shared handler, guarded by the synchronized getInstance; it is replaced only when a
	 * different application context is passed in.
	 */
	private static NetworkHandler instance;
	private final Context context;
	private final RequestQueue queue;
	private final ImageLoader imageLoader;

	private NetworkHandler(Context context) {
		this.context = context;
		queue = Volley.newRequestQueue(context);
		// LruCache's default sizeOf counts each entry as 1, so this holds 40 bitmaps whatever
		// their byte size.
		final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(40);
		imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return bitmaps.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				bitmaps.put(url, bitmap);
			}
		});
	}

	public static synchronized NetworkHandler getInstance(Context context) {
		// The application context is kept rather than the caller's, so the handler does not hold
		// on to an Activity.
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			if (instance != null) {
				// The old queue is stopped before its replacement starts, so two sets of
				// dispatcher threads never run at once.
				instance.queue.stop();
			}
			instance = new NetworkHandler(application);
		}
		return instance;
	}

	public void stringRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		queue.add(new StringRequest(method, url, listener, errorListener));
	}

	/**
	 * Shows defaultImage on the view, then the loaded image or errorImage, and tells the caller's
	 * listener too. A size of -1 (or 0) sets no limit.
	 */
	public void imageRequest(String url, final ImageView imageView, int defaultImage, final int errorImage,
			final ImageLoader.ImageListener listener, int maxWidth, int maxHeight) {
		imageView.setImageResource(defaultImage);
		// Negative sizes are clamped to 0: a size of -1 becomes 0, which ImageLoader reads as no
		// limit.
		imageLoader.get(url, new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer container, boolean immediate) {
				// ImageLoader may call back at once with a null bitmap while the image is still
				// loading; skipping null keeps defaultImage on screen until the real bitmap
				// arrives.
				if (container.getBitmap() != null) {
					imageView.setImageBitmap(container.getBitmap());
				}
				if (listener != null) {
					listener.onResponse(container, immediate);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				imageView.setImageResource(errorImage);
				if (listener != null) {
					listener.onErrorResponse(error);
				}
			}
		}, Math.max(maxWidth, 0), Math.max(maxHeight, 0));
	}
}
