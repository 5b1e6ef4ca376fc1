/*
 * Sets the home layout and binds three buttons, each of which starts one screen with an explicit
 * Intent. open takes the button id and the target class, and the listener captures that class, so
 * each button always launches the same screen.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home screen: opens the background picker, the saved-images gallery and the creations screen.
 * The ad fields are static so that whichever screen Android opens first finds them.
 */
public class MainActivity extends Activity {

	static boolean timeCompleted;
	static int adCount;
	static InterstitialAd interstitial = new InterstitialAd();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		open(R.id.start, BackgroundSelection.class);
		open(R.id.gallery, Gallery.class);
		open(R.id.creations, New_Gallery.class);
	}

	/**
	 * The button id must exist in R.layout.main; otherwise findViewById returns null and setting
	 * the listener fails.
	 */
	private void open(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
