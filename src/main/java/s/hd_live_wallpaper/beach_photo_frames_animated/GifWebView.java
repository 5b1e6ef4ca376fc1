/*
 * A WebView subclass with only the inflation constructor, so that layouts can declare it and a
 * caller can play a GIF through loadUrl.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows an animated GIF, which a WebView plays; the caller loads it with loadUrl.
 */
public class GifWebView extends WebView {

	public GifWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
