/*
 * Shows a full-screen strip of ten background buttons. Tapping one decodes the matching drawable
 * into the static bitmap, records its number 1 to 10 in tell, and opens SecondClass. It then may
 * show MainActivity's shared interstitial and finishes. The choice reaches the next screen only
 * through these static fields, so they are set before startActivity, and the interstitial is shown
 * after the new activity has been started. Every handler follows this sequence; only the number
 * and the drawable differ.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;

public class BackgroundSelection extends Activity {
	/**
	 * One button per background. Each id must exist in the backgroundselection layout, or the
	 * setOnClickListener calls below fail on a null view.
	 */
	Button bg1, bg2, bg3, bg4, bg5, bg6, bg7, bg8, bg9, bg10;
	/**
	 * Number of the last chosen background, 1 to 10; it stays 0 until a button is tapped. Being
	 * static, the value is still set after finish() ends this activity.
	 */
	static int tell = 0;
	/**
	 * Decoded image of the last chosen background, replaced on every tap. It is static for the
	 * same reason as tell.
	 */
	static Bitmap bitmap;
	HorizontalScrollView horizontalScrollView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window requests come before setContentView, since Android accepts window features
		// only before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.backgroundselection);

		horizontalScrollView1 = findViewById(R.id.horizontalScrollView1);

		bg1 = findViewById(R.id.bg1);
		bg2 = findViewById(R.id.bg2);
		bg3 = findViewById(R.id.bg3);
		bg4 = findViewById(R.id.bg4);
		bg5 = findViewById(R.id.bg5);
		bg6 = findViewById(R.id.bg6);
		bg7 = findViewById(R.id.bg7);
		bg8 = findViewById(R.id.bg8);
		bg9 = findViewById(R.id.bg9);
		bg10 = findViewById(R.id.bg10);

		bg1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number and the image are stored first, so they are in place when
				// startActivity launches SecondClass.
				tell = 1;
				// Decodes the resource at tap time rather than caching all ten, so only the chosen
				// background is kept in the static field.
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg1);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				// The ad step runs in two cases: the timer has not completed and adCount is 0, or
				// it has completed and adCount is above 0. Even then show() is called only when
				// isLoaded() returns true.
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				// finish() takes this chooser off the back stack, so going back from SecondClass
				// does not return here.
				finish();
			}
		});

		bg2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tell = 2;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg2);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});

		bg3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tell = 3;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg3);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});

		bg4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tell = 4;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg4);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});

		bg5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tell = 5;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg5);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});

		bg6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg6);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				// Here tell is set after the Intent is built but still before startActivity, so
				// the ordering described above still holds.
				tell = 6;
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();

			}
		});

		bg7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tell = 7;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg7);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});

		bg8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tell = 8;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg8);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});

		bg9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tell = 9;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg9);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});

		bg10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Last of the ten handlers. The value 10 matches bg10, keeping tell equal to the
				// button's number as in every handler above.
				tell = 10;
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bg10);

				Intent i = new Intent(getApplicationContext(), SecondClass.class);
				startActivity(i);
				if ((!MainActivity.timeCompleted && MainActivity.adCount == 0)
						|| (MainActivity.timeCompleted && MainActivity.adCount > 0)) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				finish();
			}
		});
	}
}
