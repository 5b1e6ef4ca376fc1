/*
 * Shows saved images in a grid, loaded once in onCreate from MyImages into a local map. The user
 * can set the current image as wallpaper, share it, or delete it. Set, share and delete all act on
 * ImageAdapter.bit and ImageAdapter.id, static values of ImageAdapter, so they act on whatever
 * that class last stored. The action buttons start hidden, and each greys while pressed.
 * MainActivity's interstitial may be shown on open and before set and share, under the same
 * timer-and-count condition.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashMap;

public class Gallery extends Activity {

	ImageAdapter adapter;
	ImageButton preButton, nextButton, back, cancel, share, set, delete;
	/**
	 * Filtered state of the button.
	 */
	private static final int FILTERED_GREY = Color.argb(155, 185, 185, 185);

	/**
	 * A transparent grey color.
	 */
	private static final int TRANSPARENT_GREY = Color.argb(0, 185, 185, 185);
	/**
	 * One builder serves both the empty-gallery dialog and the delete confirmation. Each delete
	 * tap sets the title, message and buttons again before showing it.
	 */
	AlertDialog.Builder alertDialog;
	LinearLayout leftLinear;
	Bitmap cachedBitmap;
	private DataSetObserver observer;

	// Hash map to store saved images : Hash map is data structure used to store
	// images with an ID so
	// that we can identify it later
	private HashMap<String, Bitmap> images=new HashMap<>();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_camera_photo_capture);

		// Show interstitial ad depending on timer state and ad count
		if (!MainActivity.timeCompleted && MainActivity.adCount == 0) {
			// Same ad condition as in BackgroundSelection: show() is called only when isLoaded()
			// returns true.
			if (MainActivity.interstitial.isLoaded()) {
				MainActivity.interstitial.show();
			}
		} else if (MainActivity.timeCompleted && MainActivity.adCount > 0) {
			if (MainActivity.interstitial.isLoaded()) {
				MainActivity.interstitial.show();
			}
		}

		// Initialization o variables...
		alertDialog = new AlertDialog.Builder(this);

		// Copies the entries into this activity's own map. Deleting through MyImages later does
		// not remove entries from this map.
		images.putAll(MyImages.INSTANCE.getImageBitmaps(getApplicationContext()));
		GridView gridview=findViewById(R.id.gridview);


		// show() does not block, so onCreate carries on and builds the empty grid behind the
		// dialog; only the OK button ends the activity.
		if (images.size()==0) {
			alertDialog.setTitle("No Images found");
			alertDialog
					.setMessage("Please save atlest one image to open your gallery");
			alertDialog.setNegativeButton("OK",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();

						}
					});
			alertDialog.show();
		}

		share=findViewById(R.id.send);
		set=findViewById(R.id.set_wall);
		delete=findViewById(R.id.delete);
		cancel = findViewById(R.id.btn_cancel);
		back = findViewById(R.id.back1);

		preButton=findViewById(R.id.pre);
		nextButton=findViewById(R.id.next);

		// All action and arrow buttons start hidden, and nothing in this method makes them visible
		// again.
		share.setVisibility(View.GONE);
		set.setVisibility(View.GONE);
		delete.setVisibility(View.GONE);
		cancel.setVisibility(View.GONE);
		preButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);

		adapter = new ImageAdapter(Gallery.this, images);
		gridview.setAdapter(adapter);


		// The grid now holds this second ImageAdapter, not the one kept in adapter, while the
		// observer below is registered on adapter.
		gridview.setAdapter(new ImageAdapter(Gallery.this, images));
		observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				adapter.notifyDataSetChanged();
			}
		};
		adapter.registerDataSetObserver(observer);



		set.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					set.setColorFilter(FILTERED_GREY);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					set.setColorFilter(TRANSPARENT_GREY);


				}
				// Returning false leaves the touch event unconsumed, so the click listener still
				// receives the tap.
				return false;
			}
		});

		set.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// Show interstitial ad depending on timer state and ad count
				if (!MainActivity.timeCompleted && MainActivity.adCount == 0) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				} else if (MainActivity.timeCompleted
						&& MainActivity.adCount > 0) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}
				Bitmap b = ImageAdapter.bit;

				Matrix matrix = new Matrix();
				// Rotating by 90 degrees swaps the sides: a 600 x 800 bitmap becomes 800 x 600.
				matrix.postRotate(90);
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int height = metrics.heightPixels;
				int width = metrics.widthPixels;
				WallpaperManager wallpaperManager = WallpaperManager
						.getInstance(getApplicationContext());

				// Height and width are passed in swapped order to match the rotated image. On a
				// 1080 x 1920 portrait screen this suggests 1920 wide by 1080 tall.
				wallpaperManager.suggestDesiredDimensions(height, width);
				Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
						b.getHeight(), matrix, true);

				// If setBitmap throws IOException, only a toast reports it.
				try {
					wallpaperManager.setBitmap(b2);
					Toast.makeText(getApplicationContext(),
							"Image set as wallpaper", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(getApplicationContext(),
							"Wallpaper not set", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		share.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					share.setColorFilter(FILTERED_GREY);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					share.setColorFilter(TRANSPARENT_GREY);


				}
				return false;
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Show interstitial ad depending on timer state and ad count
				if (!MainActivity.timeCompleted && MainActivity.adCount == 0) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}

				} else if (MainActivity.timeCompleted
						&& MainActivity.adCount > 0) {
					if (MainActivity.interstitial.isLoaded()) {
						MainActivity.interstitial.show();
					}
				}

				Bitmap b = ImageAdapter.bit;

				// Adds a new copy of the image to the shared media store on every tap. It returns
				// the content URI as a string, or null when the insert fails.
				String path = MediaStore.Images.Media.insertImage(
						getContentResolver(), b,
						"Beach Photo Frames Animated", null);

				if (path != null) {
					Uri uri = Uri.parse(path);

					// Inside this block, the local Intent named share hides the share button
					// field.
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					share.setType("image/png");
					share.putExtra(Intent.EXTRA_SUBJECT, "You will definitely have Good Images");
					share.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(share, "Send via"));
				} else {
					Toast.makeText(getApplicationContext(),
							"Unable to share image,please try again",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		delete.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					delete.setColorFilter(FILTERED_GREY);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					delete.setColorFilter(TRANSPARENT_GREY);


				}
				return false;
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				alertDialog.setTitle("Confirm Delete...");
				alertDialog
						.setMessage("Are you sure you want to delete this file permanently?");
				alertDialog.setIcon(R.mipmap.delete);

				// The negative button carries the YES label and does the delete; the positive
				// button, labelled NO, only closes the dialog.
				alertDialog.setNegativeButton("YES",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

								// Deletes by ImageAdapter.id, then hides the expanded image and
								// every action button.
								MyImages.INSTANCE.deleteImageFromDB(getApplicationContext(), ImageAdapter.id);

								ImageView expand = findViewById(R.id.expanded_image);
								expand.setVisibility(View.GONE);
								share.setVisibility(View.GONE);
								set.setVisibility(View.GONE);
								delete.setVisibility(View.GONE);
								cancel.setVisibility(View.GONE);
								preButton.setVisibility(View.GONE);
								nextButton.setVisibility(View.GONE);
								Toast.makeText(getApplicationContext(),
										"Image deleted", Toast.LENGTH_SHORT)
										.show();

								// images is still the map filled in onCreate and still counts the
								// deleted image. So whenever any image was loaded, the activity
								// restarts itself to reload from MyImages.
								if (images.size() != 0) {
									finish();
									startActivity(new Intent(
											getApplicationContext(), Gallery.class));
								}

							}
						});
				alertDialog.setPositiveButton("NO",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				alertDialog.show();
			}
		});


		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Back only finishes this activity, with no ad step.
				finish();
			}
		});



	}
}
