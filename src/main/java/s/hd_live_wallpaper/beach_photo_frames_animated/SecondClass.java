/*
 * Composes a picture on one screen and saves or shares it. The picture has three parts inside
 * imagelinear: a background in frameview, a user photo in pick, and optional text drawn into its
 * own ImageView. In onCreate, BackgroundSelection.tell picks which one of ten slot buttons is
 * shown and wired. That button opens gallery(), and the result comes back through onActivityResult
 * as the downsampled, EXIF-rotated photo field. The text dialog stores text, font, color and size
 * in sometext, mFont, textcolor and textsize, and the apply button reads those fields to render
 * the text bitmap. The preferences file keeps one show flag per hint dialog, read through the
 * shared pref field.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Random;

import s.hd_live_wallpaper.beach_photo_frames_animated_colorstext.ColorDialog;

/**
 * An Activity whose fields are shared by many anonymous listeners, so most state lives in instance
 * fields rather than locals. The listeners are created in onCreate and inside the dialogs they
 * open.
 */
public class SecondClass extends Activity {


	/**
	 * Display names for the font list. The list click handler and
	 * MyAdapter_For_Font_Style.getCustomView both map positions 0 to 5 to typefaces by index, so
	 * this order must stay in step with both.
	 */
	String[] fontValues = {"Chelives", "Hawkeye", "Holidayhardcore", "Hominis", "Frozen", "Bold"};
	/**
	 * Draws the view into a new ARGB_8888 bitmap of its measured size. A null view gives null. A
	 * view not yet measured has width or height 0, which makes createBitmap throw; the catch logs
	 * that and the method returns null.
	 */
	public static Bitmap captureScreen(View v) {
		Bitmap screenshot = null;
		try {
			if (v != null) {
				screenshot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
						Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(screenshot);
				v.draw(c);
			}

		} catch (Exception e) {
			Log.d("ScreenShotActivity",
					"Failed to capture screenshot because:" + e.getMessage());

		}
		return screenshot;
	}

	/**
	 * Text size chosen on the seek bar. The preview TextView uses it as sp, while the apply
	 * handler uses textsize+5 as a Paint size in pixels.
	 */
	int textsize=30;
	/**
	 * The preferences file that holds the hint flags and the "seek" value.
	 */
	public final String PREFERENCE_NAME="MyPreference";
	/**
	 * Text typed in the text dialog. Apply compares it with the empty string to decide whether to
	 * render anything.
	 */
	String sometext="";
	/**
	 * Confirm and discard buttons shown in rightwrong after text is applied.
	 */
	Button right,wrong;
	Bitmap testB;
	/**
	 * Color handed to ColorDialog as its starting color. It is 0 until the first OK in that
	 * dialog.
	 */
	int lastColor;
	Drawable cacheDrawable;

	/**
	 * Absolute path of the file the camera was told to write, set by setImageUri and read back
	 * through getImagePath when the camera result arrives.
	 */
	String imgPath;
	final String[] items = new String[] { "Select from gallery", "Take from Camera" };
	final Integer[] itemIcons = new Integer[] {R.mipmap.gallaryicon,R.mipmap.cameraicon};
	Button frames;
	/**
	 * ImageView holding the user's photo, placed under the frame.
	 */
	ImageView pick;

	/**
	 * Request codes that onActivityResult switches on to tell a camera result from a gallery
	 * result.
	 */
	private static final int PICK_FROM_CAMERA = 1;
	private static final int PICK_FROM_FILE = 2;

	/**
	 * Decodes the file at path through the content resolver in two passes. The first pass reads
	 * only the bounds. The second decodes with a power-of-two inSampleSize chosen so the longer
	 * side lands near 1024. Any FileNotFoundException or IOException is printed and gives null.
	 */
	private Bitmap decodeFileFromPath(String path) {

		Uri source =getImageUri(path);

		Bitmap b = null;
		// what is the max size you want to use
		int MaxSize = 1024;

		try {

			InputStream in = getContentResolver().openInputStream(source);
			BitmapFactory.Options o = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
			// allocates no pixels. The stream is consumed, so it is closed and opened again for
			// the real decode.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, o);
			in.close();

			int scale = 1;
			// The exponent is log base 0.5 of 1024/longest, rounded to the nearest whole number.
			// For 4000x3000: 1024/4000=0.256, log ratio about 1.97, rounded to 2, scale 4, giving
			// 1000x750. For 2500 wide: 0.4096, about 1.29, rounded to 1, scale 2, so the result is
			// 1250 and still above 1024. Images at or under 1024 on both sides keep scale 1.
			if (o.outHeight > MaxSize || o.outWidth > MaxSize) {
				scale = (int) Math.pow(2,
						(int) Math.round(Math.log(MaxSize / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
			}

			in = getContentResolver().openInputStream(source);
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			// inSampleSize 4 keeps one pixel in four along each side, so the bitmap takes about
			// one sixteenth of the memory.
			o2.inSampleSize = scale;
			b = BitmapFactory.decodeStream(in, null, o2);
			in.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return b;
	}

	/**
	 * Preview TextView inside the text dialog. It is looked up again each time that dialog opens,
	 * and the font, color, size and text handlers all write to it.
	 */
	TextView alerttextview;
	/**
	 * Shows a two-entry chooser. Gallery starts ACTION_PICK with PICK_FROM_FILE, and camera starts
	 * IMAGE_CAPTURE with PICK_FROM_CAMERA. Both answers come back to onActivityResult.
	 */
	private void gallery()
	{

		ArrayAdapterWithIcon adapter = new ArrayAdapterWithIcon(getApplication(), items, itemIcons);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

			@Override
			@SuppressLint("SimpleDateFormat")
			public void onClick(DialogInterface dialog, int item) {
				// Index 0 of items is gallery. Any other index opens the camera, so items and
				// itemIcons have to stay in this order.
				if (item == 0) {

					Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(pickPhoto, PICK_FROM_FILE);

				} else {

					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

					// setImageUri creates the target file name and records imgPath as a side
					// effect. The camera writes the full image there, and onActivityResult later
					// reads it back through getImagePath.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
					startActivityForResult(intent, PICK_FROM_CAMERA);

				}

			}

		});

		AlertDialog dialog = builder.create();
		dialog.show();

	}



	/**
	 * Latest decoded and rotated user photo. rotateImage and the gallery branch of
	 * onActivityResult write it, and onActivityResult reads it to decide whether to show it.
	 */
	Bitmap photo;
	/**
	 * Wraps a filesystem path as a file: scheme URI so decodeFileFromPath can open it through the
	 * content resolver.
	 */
	private Uri getImageUri(String path) {

		return Uri.fromFile(new File(path));
	}


	/**
	 * Builds a file name from the current time in milliseconds. It goes under DCIM when external
	 * storage reports "mounted", otherwise into the app's internal files directory. The path is
	 * kept in imgPath, and the same file as a file: URI is returned.
	 */
	public Uri setImageUri() {

		Uri imgUri;
		if ("mounted".equals(Environment.getExternalStorageState())) {

			File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/");
			File file = new File(folder, "image" + new Date().getTime() + ".jpg");
			imgUri = Uri.fromFile(file);
			this.imgPath = file.getAbsolutePath();

		}

		else {

			File folder = new File(this.getFilesDir(), "");
			File file = new File(folder, "image" + new Date().getTime() + ".jpg");
			imgUri = Uri.fromFile(file);
			this.imgPath = file.getAbsolutePath();

		}

		return imgUri;
	}

	/**
	 * Returns the path recorded by the last setImageUri call, or null if none was made in this
	 * instance.
	 */
	public String getImagePath() {

		return imgPath;

	}
	/**
	 * Handle to the preferences file, reassigned before each use. The checkbox and button
	 * listeners read it later, when they fire.
	 */
	SharedPreferences pref;

	/**
	 * Decodes the camera file, applies its EXIF rotation, writes the result as a new quality-90
	 * JPEG, then reads that JPEG back into photo.
	 */
	private void rotateImage( final String path) {
		// onActivityResult runs on the UI thread, and runOnUiThread executes its Runnable at once
		// when called from the UI thread. So photo is already set when rotateImage returns and the
		// caller checks it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				photo = decodeFileFromPath(path);



				try {
					ExifInterface exif = new ExifInterface(path);
					// A file with no orientation tag reads as ORIENTATION_NORMAL and falls into
					// the default case.
					int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
					Matrix mat = new Matrix();
					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						mat.postRotate(90);
						// With filter true and a 90-degree rotation, a 1000x750 bitmap comes back
						// as 750x1000.
						photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						mat.postRotate(180);
						photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						mat.postRotate(270);
						photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
						break;
					// An identity matrix still makes a fresh bitmap, so every path passes through
					// createBitmap. If decoding gave null, photo.getWidth throws here, the
					// Throwable catch prints it, and photo stays null.
					default:
						photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
						break;
					}
				} catch (Throwable e1) {
					e1.printStackTrace();

				}
				// Declared outside the try so the finally block can close it. Closing a null
				// stream throws, and the Throwable catch swallows that.
				FileOutputStream fos = null;
				try {

					File folder;

					// Same storage choice as setImageUri, so the rotated copy sits next to the
					// camera original under a new timestamp name.
					if ("mounted".equals(Environment.getExternalStorageState())) {

						folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/");

					} else {

						folder = getFilesDir();
					}

					File file = new File(folder, "image" + new Date().getTime() + ".jpg");
					fos = new FileOutputStream(file);
					photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);

					// Replaces photo with a fresh full-size decode of the JPEG just written, with
					// no inSampleSize. If compress or the open failed, the catch leaves photo as
					// the rotated bitmap, or null.
					photo = BitmapFactory.decodeFile(file.getAbsolutePath());
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						fos.close();
					} catch (Throwable ignore) {
					}
				}
			}

		});
	}


	/**
	 * Handles both pick results. A non-null photo hides the slot button for the current
	 * BackgroundSelection.tell, puts the photo in pick, and shows the "show_dialog1" hint until
	 * the user turns it off.
	 */
	@Override
	@SuppressLint({ "SdCardPath", "InlinedApi" })
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		case PICK_FROM_CAMERA:

			if (resultCode == RESULT_OK) {

				// imgPath comes from the setImageUri call made when the camera intent was built,
				// in the same instance.
				rotateImage(getImagePath());


				if (photo != null) {
					// Only the button matching tell 1 to 10 is hidden. Any other value leaves
					// every slot button as it was.
					if(BackgroundSelection.tell==1){
						bt1.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==2){
						bt2.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==3){
						bt3.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==4){
						bt4.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==5){
						bt5.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==6){
						bt6.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==7){
						bt7.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==8){
						bt8.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==9){
						bt9.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==10){
						bt10.setVisibility(View.INVISIBLE);
					}

					pick.setImageBitmap(photo);
					// Default true means the hint shows until the checkbox writes false.
					// Unchecking the box again writes nothing, so the flag cannot return to true
					// from here.
					pref=getSharedPreferences(PREFERENCE_NAME,MODE_PRIVATE);
					if (pref.getBoolean("show_dialog1", true)) {
						final AlertDialog.Builder builder=new AlertDialog.Builder(this);

						LinearLayout singlelayout=new LinearLayout(getApplicationContext());
						singlelayout.setOrientation(LinearLayout.VERTICAL);

						// GifWebView is given the animated hint asset bundled with the app.
						GifWebView view = new GifWebView(this, null);
						String path = "file:///android_asset/gif.gif";
						view.loadUrl(path);
						singlelayout.addView(view);
						LinearLayout linear=new LinearLayout(getApplicationContext());
						LinearLayout.LayoutParams layparamss=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						linear.setLayoutParams(layparamss);
						linear.setOrientation(LinearLayout.HORIZONTAL);
						final CheckBox ch=new CheckBox(getApplicationContext());
						layparamss.weight=2;
						ch.setLayoutParams(layparamss);
						// The flag is committed the moment the box is checked, even if the dialog
						// is then closed without OK.
						ch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {
								if(isChecked){

									Editor editor=pref.edit();
									editor.putBoolean("show_dialog1", false);
									editor.commit();
								}

							}
						});
						TextView tx=new TextView(getApplicationContext());
						// A separate LayoutParams object, so setting weight 8 for the label leaves
						// the checkbox at weight 2. That splits the row about 2 to 8 between them.
						layparamss=new LinearLayout.LayoutParams(layparamss);
						layparamss.weight=8;
						tx.setLayoutParams(layparamss);
						tx.setText("Don't show this again");
						tx.setTextColor(Color.RED);
						linear.addView(ch);
						linear.addView(tx);
						singlelayout.addView(linear);
						singlelayout.setGravity(Gravity.CENTER);
						// An AlertDialog button dismisses its dialog after the listener runs, so
						// an empty listener just closes it.
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {



							}
						});
						builder.setView(singlelayout);

						AlertDialog dialog=builder.create();
						dialog.show();}
				}
			} break;

		case PICK_FROM_FILE:

			// The lines after this block run for every PICK_FROM_FILE result, so a cancel shows
			// whatever photo already held.
			if (resultCode == RESULT_OK && data != null) {


					// The URI of the chosen image returned by the picker.
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };

					// Resolves the picked content URI to a filesystem path through the MediaStore
					// DATA column. The path is then decoded with the same inSampleSize as on the
					// camera path.
					Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					// The path comes from the first row's DATA column. Later reads assume that row
					// exists.
					cursor.moveToFirst();

					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String filePath = cursor.getString(columnIndex);
					cursor.close();

					// This is decoded in place, with no second JPEG written as on the camera path.
					photo = decodeFileFromPath(filePath);

					try {
						// Same orientation handling as rotateImage. A null photo throws inside the
						// try and is printed, leaving photo null.
						ExifInterface exi = new ExifInterface(filePath);
						int orientation = exi.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
						Matrix mat = new Matrix();
						switch (orientation) {
						case ExifInterface.ORIENTATION_ROTATE_90:
							mat.postRotate(90);
							photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
							break;
						case ExifInterface.ORIENTATION_ROTATE_180:
							mat.postRotate(180);
							photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
							break;
						case ExifInterface.ORIENTATION_ROTATE_270:
							mat.postRotate(270);
							photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
							break;
						default:
							photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mat, true);
							break;
						}

					} catch (Throwable e) {
						e.printStackTrace();
					}


			}

				// Runs after the RESULT_OK block whatever its outcome.
				pick.setImageBitmap(photo);

				if (photo != null) {
					if(BackgroundSelection.tell==1){
						bt1.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==2){
						bt2.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==3){
						bt3.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==4){
						bt4.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==5){
						bt5.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==6){
						bt6.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==7){
						bt7.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==8){
						bt8.setVisibility(View.INVISIBLE);
					}

					else if(BackgroundSelection.tell==9){
						bt9.setVisibility(View.INVISIBLE);
					}
					else if(BackgroundSelection.tell==10){
						bt10.setVisibility(View.INVISIBLE);
					}


					pref=getSharedPreferences(PREFERENCE_NAME,MODE_PRIVATE);
					if (pref.getBoolean("show_dialog1", true)) {
						AlertDialog.Builder builder=new AlertDialog.Builder(this);

						LinearLayout singlelayout=new LinearLayout(getApplicationContext());
						singlelayout.setOrientation(LinearLayout.VERTICAL);

						GifWebView view = new GifWebView(this, null);
						String path = "file:///android_asset/gif.gif";
						view.loadUrl(path);
						singlelayout.addView(view);
						LinearLayout linear=new LinearLayout(getApplicationContext());
						LinearLayout.LayoutParams layparamss=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						linear.setLayoutParams(layparamss);
						linear.setOrientation(LinearLayout.HORIZONTAL);
						final CheckBox ch=new CheckBox(getApplicationContext());
						layparamss.weight=2;
						ch.setLayoutParams(layparamss);
						ch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {
								if(isChecked){

									Editor editor=pref.edit();
									editor.putBoolean("show_dialog1", false);
									editor.commit();
								}

							}
						});
						TextView tx=new TextView(getApplicationContext());
						layparamss=new LinearLayout.LayoutParams(layparamss);
						layparamss.weight=8;
						tx.setLayoutParams(layparamss);
						tx.setText("Don't show this again");
						tx.setTextColor(Color.RED);
						linear.addView(ch);
						linear.addView(tx);
						singlelayout.addView(linear);
						singlelayout.setGravity(Gravity.CENTER);
						builder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {



							}
						});
						// This gallery hint, unlike the camera one, also has a button that turns
						// the flag off directly. The checkbox offers the same.
						builder.setNegativeButton("Don't show again", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Editor editor=pref.edit();
								editor.putBoolean("show_dialog1", false);
								editor.commit();
							}
						});
						builder.setView(singlelayout);

						AlertDialog dialog=builder.create();
						dialog.show();}
				}
			break;
		}

	}


	/**
	 * Background decoded by the bg buttons in the frames dialog. It is static, so it belongs to
	 * the class rather than to one activity instance.
	 */
	static Bitmap bitmap;
	Bitmap image;
	/**
	 * Shows the background. It starts with BackgroundSelection.bitmap and is replaced by the
	 * frames dialog.
	 */
	ImageView frameview;
	/**
	 * One MATCH_PARENT RelativeLayout.LayoutParams instance shared by pick and every text
	 * ImageView set up here.
	 */
	RelativeLayout.LayoutParams lParams;
	/**
	 * Ten slot buttons. onCreate makes only the one matching BackgroundSelection.tell visible and
	 * clickable.
	 */
	Button bt1,bt2,bt3,bt4,bt5,bt6,bt7,bt8,bt9,bt10;
	/**
	 * Main toolbar. It is hidden while the right/wrong pair is shown after applying text, and
	 * shown again by either of them.
	 */
	LinearLayout buttonlinear;
	/**
	 * Container for the background, photo and text views. Save reads it through its drawing cache
	 * and share through captureScreen.
	 */
	RelativeLayout imagelinear;
	RelativeLayout rightwrong;
	/**
	 * Background choices inside the frames dialog, looked up again each time it opens.
	 */
	Button bg1,bg2,bg3,bg4,bg5,bg6,bg7,bg8,bg9,bg10;
	Button save,share,text;

	/**
	 * Wires every button, then shows the one slot button chosen by BackgroundSelection.tell.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.secondclass);
		frameview=findViewById(R.id.frameview);
		// Both dimensions MATCH_PARENT, so a view given these params fills imagelinear.
		lParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		frameview.setImageBitmap(BackgroundSelection.bitmap);
		imagelinear=findViewById(R.id.imagelinear);
		bt1=findViewById(R.id.bt1);
		bt2=findViewById(R.id.bt2);
		bt3=findViewById(R.id.bt3);
		bt4=findViewById(R.id.bt4);
		bt5=findViewById(R.id.bt5);
		bt6=findViewById(R.id.bt6);
		bt7=findViewById(R.id.bt7);
		bt8=findViewById(R.id.bt8);
		bt9=findViewById(R.id.bt9);
		bt10=findViewById(R.id.bt10);

		pick=findViewById(R.id.pick);
		buttonlinear=findViewById(R.id.buttonlinear);
		rightwrong=findViewById(R.id.rightorwrong);
		save=findViewById(R.id.save);
		share=findViewById(R.id.share);
		text=findViewById(R.id.text);
		frames=findViewById(R.id.frames);
		right=findViewById(R.id.right);
		wrong=findViewById(R.id.wrong);

		textimage=findViewById(R.id.textimage);

		// Opens a dialog of ten backgrounds. Each choice decodes its drawable resource at full
		// size into frameview and closes the dialog.
		frames.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				final Dialog dialog=new Dialog(SecondClass.this);
				dialog.setTitle("choose beach background");
			
				
				dialog.setContentView(R.layout.frame_alert);
				
				bg1=dialog.findViewById(R.id.bg1);
				bg2=dialog.findViewById(R.id.bg2);
				bg3=dialog.findViewById(R.id.bg3);

				bg4=dialog.findViewById(R.id.bg4);
				bg5=dialog.findViewById(R.id.bg5);
				bg6=dialog.findViewById(R.id.bg6);

				bg7=dialog.findViewById(R.id.bg7);
				bg8=dialog.findViewById(R.id.bg8);
				bg9=dialog.findViewById(R.id.bg9);
				bg10=dialog.findViewById(R.id.bg10);
				bg1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});

				bg2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg2);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});

				bg3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg3);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();

					}
				});

				bg4.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg4);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});


				bg5.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg5);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});

				bg6.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg6);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});

				bg7.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg7);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});
				bg8.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg8);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});

				bg9.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg9);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});

				bg10.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.bg10);
						frameview.setImageBitmap(bitmap);
						dialog.dismiss();
					}
				});


				dialog.show();
			}
		});


		// Keeps the applied text. The toolbar comes back, pick gets a new myTouchListener, and the
		// newest text view loses its listener.
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				rightwrong.setVisibility(View.INVISIBLE);
				buttonlinear.setVisibility(View.VISIBLE);
				pick.setOnTouchListener(new myTouchListener());
				textimage.setOnTouchListener(null);
			}
		});

		// Discards the applied text by hiding the newest text view. The view stays in imagelinear
		// but is not drawn, so save and share leave it out.
		wrong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textimage.setVisibility(View.INVISIBLE);
				rightwrong.setVisibility(View.INVISIBLE);
				buttonlinear.setVisibility(View.VISIBLE);
				pick.setOnTouchListener(new myTouchListener());
			}
		});

		// Opens the text dialog. Its sub-dialogs set font, color, size and text on the preview,
		// and its apply button renders the result into imagelinear.
		text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				final Dialog dialog=new Dialog(SecondClass.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.text_alert);
				
				alerttextview=dialog.findViewById(R.id.textalertview);
				Button colors=dialog.findViewById(R.id.coloralert);
				Button fontsize=dialog.findViewById(R.id.sizealert);
				Button fonts=dialog.findViewById(R.id.stylealert);
				Button applytext=dialog.findViewById(R.id.apply);
				Button cancel=dialog.findViewById(R.id.cancel);
				Button textbtn=dialog.findViewById(R.id.textalert);
				// The animation style has to be set on the window attributes before show() to take
				// effect.
				dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
				// Lists fontValues in a bottom-aligned, full-width dialog. A pick stores the
				// typeface in mFont for the apply step and shows it on the preview.
				fonts.setOnClickListener(new OnClickListener() {
		            
		            @Override
		            public void onClick(View v) {
		            	final Dialog dia=new Dialog(SecondClass.this);
						dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
						 LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				           View v1 = li.inflate(R.layout.listalert, null);
				           dia.setContentView(v1);
				           WindowManager.LayoutParams wmlp = dia.getWindow().getAttributes();

				           wmlp.width = LayoutParams.MATCH_PARENT;
				           dia.getWindow().setGravity(Gravity.BOTTOM);
		                 ListView lv=dia.findViewById(R.id.dialoglist);
		                 // fontValues is passed as the data, and getCustomView reads fontValues by
		                 // position, so both use the same array.
		                 lv.setAdapter(new MyAdapter_For_Font_Style(SecondClass.this,R.layout.listtext,fontValues));
		                 
		          									lv.setOnItemClickListener(new OnItemClickListener() {
														@Override
														public void onItemClick(AdapterView<?> arg0, View arg1,int pos, long arg3) {
															// Positions match fontValues order. Position 5 uses
															// the built-in bold typeface instead of an asset.
															if(pos==0){
																mFont = Typeface.createFromAsset(getAssets(),"fonts/Chelives.ttf");
							                                    alerttextview.setTypeface(mFont);
							                                    dia.dismiss();
												   }
												   else if(pos==1){
													   mFont = Typeface.createFromAsset(getAssets(),
											                  "fonts/Hawkeye.ttf");
											    alerttextview.setTypeface(mFont);
											    dia.dismiss();
												   }
											   else if(pos==5){
											    mFont = Typeface.DEFAULT_BOLD;
											    alerttextview.setTypeface(mFont);
											    dia.dismiss();
											   }

											   else if(pos==2){
											    mFont = Typeface.createFromAsset(getAssets(),
											                  "fonts/Holidayhardcore.ttf");
											    alerttextview.setTypeface(mFont);
											    dia.dismiss();
											   }
											   else if(pos==3){
											    mFont = Typeface.createFromAsset(getAssets(),
											                  "fonts/Hominis.ttf");
											    alerttextview.setTypeface(mFont);
											    dia.dismiss();
											   }

											   else if(pos==4){
											    mFont = Typeface.createFromAsset(getAssets(),
											                  "fonts/frozen ice.ttf");
											    alerttextview.setTypeface(mFont);
											    dia.dismiss();
											   }


														}
					        		});
		                 
					         
					         dia.show();}
		       			});
				
				// On OK, ColorDialog's color goes to the preview, to textcolor for the rendered
				// bitmap, and to lastColor as the next starting color. Cancel changes nothing.
				colors.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
				
							new ColorDialog(SecondClass.this, lastColor, new ColorDialog.OnAmbilWarnaListener() {
							@Override
							public void onOk(ColorDialog dialog, int color) {
								colorChanged(color);
								textcolor=color;
								lastColor=color;
							}
							@Override
							public void onCancel(ColorDialog dialog) {
							}
						}).show();
						}
				});
				
				dialog.show();
				// Builds a SeekBar dialog. Every change sets the preview size, stores textsize,
				// and commits "seek".
				fontsize.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						AlertDialog.Builder builder=new AlertDialog.Builder(SecondClass.this);
						
						builder.setTitle("Text size");
						
				        SeekBar seek=new SeekBar(SecondClass.this);
				        pref=getSharedPreferences(PREFERENCE_NAME,MODE_PRIVATE);
				        // Restores the last committed progress, or 30. The apply step removes the
				        // key, so after a successful apply this starts at 30 again.
				        seek.setProgress(pref.getInt("seek", 30));
				        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							
							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								
								
							}
							
							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
								// Each new drag first jumps the bar to 30, which fires
								// onProgressChanged with 30 before the finger's value arrives.
								seekBar.setProgress(30);
								
							}
							
							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {
								// Progress runs 0 to 100, the SeekBar default maximum, and is
								// taken as sp by TextView.setTextSize. Progress 0 leaves the
								// preview at size 0.
								alerttextview.setTextSize(progress);
								textsize=progress;
								
								Editor editor=pref.edit();
								editor.putInt("seek", progress);
								editor.commit();
								
							}
						});				        
				        builder.setView(seek);

				        // Applies textsize again. Cancel does not undo values already stored
				        // during the drag.
				        builder.setPositiveButton("Ok", 
				                new DialogInterface.OnClickListener() {
				                @Override
						        public void onClick(DialogInterface dialog, int which) {
						                alerttextview.setTextSize(textsize);
						    
				                }
				            });
				         builder.setNegativeButton("Cancel", 
				                new DialogInterface.OnClickListener() {
				                @Override
				                    public void onClick(DialogInterface dialog, int which) {
				                     
				                    }
				                });

				         AlertDialog alert=builder.create();
                         alert.getWindow().setGravity(Gravity.BOTTOM);
				         alert.show();
						
					}
				});
				
				// Asks for the text. OK stores it in sometext and on the preview even when empty,
				// and an empty string only adds a toast.
				textbtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						AlertDialog.Builder builder=new AlertDialog.Builder(SecondClass.this);
						
						builder.setTitle("Please enter any text");
						
						final EditText editText=new EditText(SecondClass.this);
						editText.setHint("Your text here");
						builder.setView(editText);
						
						builder.setPositiveButton("Ok", 
				                new DialogInterface.OnClickListener() {
				                @Override
						        public void onClick(DialogInterface dialog, int which) {
				                	sometext=editText.getText().toString();
						                alerttextview.setText(editText.getText().toString());
							
						        if(sometext.equals("")){
						        	Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_SHORT).show();
						        }
				                }
				            });
				         builder.setNegativeButton("Cancel", 
				                new DialogInterface.OnClickListener() {
				                @Override
				                    public void onClick(DialogInterface dialog, int which) {
				                     
				                    }
				                });
				         
				         AlertDialog alert=builder.create();
				         alert.getWindow().setGravity(Gravity.BOTTOM);
				         alert.show();
						
					}
				});
				
				// Renders sometext as a bitmap in a new ImageView and switches the screen to the
				// right/wrong choice.
				applytext.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						pick.setOnTouchListener(null);
						// A new ImageView is added to imagelinear on every press, before the
						// empty-text check, which takes it out again and gives dragging back.
						// The textimage field then points at the newest one, which the right
						// and wrong buttons act on.
						textimage=new ImageView(getApplicationContext());
						imagelinear.addView(textimage);
						if(sometext.equals("")){
	                    	
	                    	Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_SHORT).show();
	                    	imagelinear.removeView(textimage);
	                    	pick.setOnTouchListener(new myTouchListener());
	                    }
	                    else {
	                    	
	                    	pref=getSharedPreferences(PREFERENCE_NAME,MODE_PRIVATE);
	                    	boolean show_dialog=pref.getBoolean("show_dialog2", true);
	                    	Editor editor=pref.edit();
	                    	// Removing "seek" resets the next size dialog to the default 30.
	                    	// textsize itself keeps its value.
	                    	editor.remove("seek");
	                      rightwrong.setVisibility(View.VISIBLE);
	                      buttonlinear.setVisibility(View.INVISIBLE);
	                      editor.commit();
                   
						// Second hint, controlled by its own key "show_dialog2", with the same
						// checkbox and "Don't show again" button as the gallery hint.
						if(show_dialog){
							AlertDialog.Builder builder=new AlertDialog.Builder(SecondClass.this);
							LinearLayout singlelayout=new LinearLayout(getApplicationContext());
							singlelayout.setOrientation(LinearLayout.VERTICAL);

							GifWebView view = new GifWebView(SecondClass.this, null);
							String path = "file:///android_asset/text.gif";
							view.loadUrl(path);
							singlelayout.addView(view);
							LinearLayout linear=new LinearLayout(getApplicationContext());
							LinearLayout.LayoutParams layparam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							linear.setLayoutParams(layparam);
							linear.setOrientation(LinearLayout.HORIZONTAL);
							final CheckBox ch=new CheckBox(getApplicationContext());
							layparam.weight=2;
							ch.setLayoutParams(layparam);
							ch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView,
										boolean isChecked) {
									if(isChecked){

										Editor editor=pref.edit();
										editor.putBoolean("show_dialog2", false);
										editor.commit();
									}

								}
							});
							TextView tx=new TextView(getApplicationContext());
							layparam=new LinearLayout.LayoutParams(layparam);
							layparam.weight=8;
							tx.setLayoutParams(layparam);
							tx.setTextColor(Color.RED);
							tx.setText("Don't show this again");
							linear.addView(ch);
							linear.addView(tx);
							singlelayout.addView(linear);
							singlelayout.setGravity(Gravity.CENTER);

							builder.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {



								}
							});
							builder.setNegativeButton("Don't show again", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Editor editor=pref.edit();
									editor.putBoolean("show_dialog2", false);
									editor.commit();
								}
							});
							builder.setView(singlelayout);

							AlertDialog dialog=builder.create();
							dialog.show();
						}
					
					// The preview is hidden just below. The rendered bitmap does not use this
					// gravity.
					alerttextview.setGravity(Gravity.CENTER);
					// mFont is null until a font is picked, and setTypeface(null) keeps the
					// default typeface. textcolor starts white.
					Paint p=new Paint();
					
					p.setTypeface(mFont);
					p.setColor(textcolor);
				    // Paint size is in pixels, while the preview used textsize as sp. On screens
				    // whose density is not 1, the bitmap text differs in size from the preview.
				    p.setTextSize(textsize+5);
				    // Adding 0.5 before the int cast rounds to nearest. A measured width of 120.4
				    // becomes 120 and 120.6 becomes 121.
				    int width = (int) (p.measureText(sometext) + 0.5f); 
				    // ascent is negative, so its negation is the room above the baseline. With
				    // ascent -28.3, baseline is (int)28.8 = 28.
				    float baseline = (int) (-p.ascent() + 0.5f); 
				    // Continuing that case with descent 7.4: (int)(28+7.4+0.5) = 35 pixels tall.
				    // Text drawn at y=28 fits from the top to below the descenders.
				    int height = (int) (baseline + p.descent() + 0.5f); 
				    image = Bitmap.createBitmap(width, height, Config.ARGB_8888); 
				    Canvas canvas = new Canvas(image); 
				    canvas.drawText(sometext, 0, baseline, p);
				    alerttextview.setVisibility(View.INVISIBLE);
				    textimage.setImageBitmap(image);
				    // MATRIX scale type draws the bitmap at its own size from the top-left, with
				    // no fitting to the view.
				    textimage.setScaleType(ImageView.ScaleType.MATRIX);
				    
				    textimage.setOnTouchListener(new myTouchListener());
				    // The shared MATCH_PARENT params make the text view cover imagelinear.
				    textimage.setLayoutParams(lParams);
				   textimage.setVisibility(View.VISIBLE);
				  
				    // The text dialog closes only on this path. After the empty-text toast it
				    // stays open.
				    dialog.dismiss();
	                    
				}}
				});
				
				cancel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
			});
		
		
		// Builds a PNG-typed send intent for the captured layout, stores the image through
		// MediaStore.Images.Media.insertImage, and shows a "Send via" chooser.
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Posting to imagelinear defers the capture until the view has gone through its
				// pending layout. A failure while inserting into MediaStore or launching the
				// chooser is told in a toast.
				imagelinear.post(new Runnable(){
					@Override
					public void run(){

						Bitmap b = captureScreen(imagelinear);
						if(b!=null){
							try{
								// insertImage returns the new image's URI as a string, which
								// EXTRA_STREAM carries to the receiving app.
								Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), b, "Beach Photo Frames Animated", null));
								Intent share = new Intent(Intent.ACTION_SEND);
								share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								share.setType("image/png");
								share.putExtra(
										Intent.EXTRA_SUBJECT,
										"You will definitely have Good Images");
								share.putExtra(Intent.EXTRA_STREAM, uri);

								startActivity(Intent
										.createChooser(share, "Send via"));}
							catch(Exception e){
								Toast.makeText(getApplicationContext(), "Unable to share", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
			}
		});


		// Copies imagelinear's drawing cache into savedBitmap and writes that as a JPEG through
		// saveImageToExternalStorage.
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The drawing cache is copied into savedBitmap before destroyDrawingCache(),
				// because the cache bitmap belongs to the view and is released by that call. If
				// getDrawingCache() returns null or the write fails, the toast says so.
				imagelinear.setDrawingCacheEnabled(true);
				// getDrawingCache gives a bitmap owned by the view. The copy below is made before
				// the cache is destroyed.
				imagelinear.buildDrawingCache();
				Bitmap bitmap= imagelinear.getDrawingCache();
				try {
					// A null cache makes bitmap.getWidth throw here. The catch turns that into the
					// "Image not saved" toast.
					savedBitmap = Bitmap.createBitmap(
							bitmap.getWidth(), bitmap.getHeight(),
							Bitmap.Config.ARGB_8888); 

					Canvas canvas = new Canvas(savedBitmap);
					cacheDrawable = new BitmapDrawable(bitmap);

					cacheDrawable.setBounds(0, 0, bitmap.getWidth(),
							bitmap.getHeight());
					cacheDrawable.draw(canvas);
					imagelinear.destroyDrawingCache();

					// saveImageToExternalStorage hands write errors on, so the toast below shows
					// only once the JPEG is written.
					saveImageToExternalStorage(savedBitmap);
					Toast.makeText(getApplicationContext(), "Image Saved into my creations", Toast.LENGTH_SHORT).show();

					
					
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();

				}
			}
		});


		// Shows only the slot button for BackgroundSelection.tell and gives it a handler. That
		// handler opens gallery(), sets pick to MATRIX scale with full-size params, and attaches a
		// myTouchListener. A tell outside 1 to 10 matches no branch, so no slot button gets a
		// listener.
		if(BackgroundSelection.tell==3){
			bt3.setVisibility(View.VISIBLE);

			bt1.setVisibility(View.INVISIBLE);
			bt2.setVisibility(View.INVISIBLE);
			bt4.setVisibility(View.INVISIBLE);
			bt5.setVisibility(View.INVISIBLE);
			bt6.setVisibility(View.INVISIBLE);
			bt7.setVisibility(View.INVISIBLE);
			bt8.setVisibility(View.INVISIBLE);
			bt9.setVisibility(View.INVISIBLE);
			bt10.setVisibility(View.INVISIBLE);


			bt3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					gallery();
					pick.setScaleType(ImageView.ScaleType.MATRIX);
					pick.setOnTouchListener(new myTouchListener());
					pick.setLayoutParams(lParams);
				}
			});
		}
		else if(BackgroundSelection.tell==1){
			bt1.setVisibility(View.VISIBLE);
			bt3.setVisibility(View.INVISIBLE);
			bt2.setVisibility(View.INVISIBLE);
			bt4.setVisibility(View.INVISIBLE);
			bt5.setVisibility(View.INVISIBLE);
			bt6.setVisibility(View.INVISIBLE);
			bt7.setVisibility(View.INVISIBLE);
			bt8.setVisibility(View.INVISIBLE);
			bt9.setVisibility(View.INVISIBLE);
			bt10.setVisibility(View.INVISIBLE);

			bt1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					gallery();
					pick.setScaleType(ImageView.ScaleType.MATRIX);
					pick.setOnTouchListener(new myTouchListener());
					pick.setLayoutParams(lParams);
				}
			});
		}

		else if(BackgroundSelection.tell==2){
			bt2.setVisibility(View.VISIBLE);

			bt1.setVisibility(View.INVISIBLE);
			bt3.setVisibility(View.INVISIBLE);
			bt4.setVisibility(View.INVISIBLE);
			bt5.setVisibility(View.INVISIBLE);
			bt6.setVisibility(View.INVISIBLE);
			bt7.setVisibility(View.INVISIBLE);
			bt8.setVisibility(View.INVISIBLE);
			bt9.setVisibility(View.INVISIBLE);
			bt10.setVisibility(View.INVISIBLE);


			bt2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					gallery();
					pick.setScaleType(ImageView.ScaleType.MATRIX);
					pick.setOnTouchListener(new myTouchListener());
					pick.setLayoutParams(lParams);
				}
			});
		}


		else if(BackgroundSelection.tell==4){
			bt4.setVisibility(View.VISIBLE);

         bt2.setVisibility(View.INVISIBLE);
         bt1.setVisibility(View.INVISIBLE);
         bt3.setVisibility(View.INVISIBLE);
         bt5.setVisibility(View.INVISIBLE);
         bt6.setVisibility(View.INVISIBLE);

         bt7.setVisibility(View.INVISIBLE);
         bt8.setVisibility(View.INVISIBLE);
         bt9.setVisibility(View.INVISIBLE);
         bt10.setVisibility(View.INVISIBLE);


         bt4.setOnClickListener(new OnClickListener() {

        	 @Override
        	 public void onClick(View arg0) {
        		 gallery();
        		 pick.setScaleType(ImageView.ScaleType.MATRIX);
        		 pick.setOnTouchListener(new myTouchListener());
        		 pick.setLayoutParams(lParams);
        	 }
         });
		}


		else if(BackgroundSelection.tell==5){
			bt5.setVisibility(View.VISIBLE);

         bt1.setVisibility(View.INVISIBLE);
         bt3.setVisibility(View.INVISIBLE);
         bt4.setVisibility(View.INVISIBLE);

        

         bt2.setVisibility(View.INVISIBLE);
         bt6.setVisibility(View.INVISIBLE);
         bt7.setVisibility(View.INVISIBLE);
         bt8.setVisibility(View.INVISIBLE);
         bt9.setVisibility(View.INVISIBLE);
         bt10.setVisibility(View.INVISIBLE);


         bt5.setOnClickListener(new OnClickListener() {

        	 @Override
        	 public void onClick(View arg0) {
        		 gallery();
        		 pick.setScaleType(ImageView.ScaleType.MATRIX);
        		 pick.setOnTouchListener(new myTouchListener());
        		 pick.setLayoutParams(lParams);
        	 }
         });
		}


		else if(BackgroundSelection.tell==6){
			bt6.setVisibility(View.VISIBLE);

          bt1.setVisibility(View.INVISIBLE);
          bt3.setVisibility(View.INVISIBLE);
          bt4.setVisibility(View.INVISIBLE);
          bt5.setVisibility(View.INVISIBLE);


          bt2.setVisibility(View.INVISIBLE);
          bt7.setVisibility(View.INVISIBLE);
          bt8.setVisibility(View.INVISIBLE);

          bt9.setVisibility(View.INVISIBLE);
          bt10.setVisibility(View.INVISIBLE);


          bt6.setOnClickListener(new OnClickListener() {

        	  @Override
        	  public void onClick(View arg0) {
        		  gallery();
        		  pick.setScaleType(ImageView.ScaleType.MATRIX);
        		  pick.setOnTouchListener(new myTouchListener());
        		  pick.setLayoutParams(lParams);
        	  }
          });
		}


		else if(BackgroundSelection.tell==7){
			bt7.setVisibility(View.VISIBLE);

           bt1.setVisibility(View.INVISIBLE);
           bt3.setVisibility(View.INVISIBLE);
           bt4.setVisibility(View.INVISIBLE);
           bt5.setVisibility(View.INVISIBLE);
           bt6.setVisibility(View.INVISIBLE);


           bt2.setVisibility(View.INVISIBLE);
           bt8.setVisibility(View.INVISIBLE);

           bt9.setVisibility(View.INVISIBLE);
           bt10.setVisibility(View.INVISIBLE);

           bt7.setOnClickListener(new OnClickListener() {

        	   @Override
        	   public void onClick(View arg0) {
        		   gallery();
        		   pick.setScaleType(ImageView.ScaleType.MATRIX);
        		   pick.setOnTouchListener(new myTouchListener());
        		   pick.setLayoutParams(lParams);
        	   }
           });
		}


		else if(BackgroundSelection.tell==8){
			bt8.setVisibility(View.VISIBLE);

            bt1.setVisibility(View.INVISIBLE);
            bt3.setVisibility(View.INVISIBLE);
            bt4.setVisibility(View.INVISIBLE);
            bt5.setVisibility(View.INVISIBLE);
            bt6.setVisibility(View.INVISIBLE);

     

            bt5.setVisibility(View.INVISIBLE);
            bt2.setVisibility(View.INVISIBLE);


            bt9.setVisibility(View.INVISIBLE);
            bt10.setVisibility(View.INVISIBLE);


            bt8.setOnClickListener(new OnClickListener() {

            	@Override
            	public void onClick(View arg0) {
            		gallery();
            		pick.setScaleType(ImageView.ScaleType.MATRIX);
            		pick.setOnTouchListener(new myTouchListener());
            		pick.setLayoutParams(lParams);
            	}
            });
		}


		else if(BackgroundSelection.tell==9){
			bt9.setVisibility(View.VISIBLE);

             bt1.setVisibility(View.INVISIBLE);
             bt3.setVisibility(View.INVISIBLE);
             bt4.setVisibility(View.INVISIBLE);
             bt5.setVisibility(View.INVISIBLE);
             bt6.setVisibility(View.INVISIBLE);

       

             bt7.setVisibility(View.INVISIBLE);
             bt8.setVisibility(View.INVISIBLE);
            		 bt2.setVisibility(View.INVISIBLE);

             bt10.setVisibility(View.INVISIBLE);


             bt9.setOnClickListener(new OnClickListener() {

            	 @Override
            	 public void onClick(View arg0) {
            		 gallery();
            		 pick.setScaleType(ImageView.ScaleType.MATRIX);
            		 pick.setOnTouchListener(new myTouchListener());
            		 pick.setLayoutParams(lParams);
            	 }
             });
		}

		else if(BackgroundSelection.tell==10){
			bt10.setVisibility(View.VISIBLE);

            bt9.setVisibility(View.INVISIBLE);

            bt1.setVisibility(View.INVISIBLE);
            bt3.setVisibility(View.INVISIBLE);
            bt4.setVisibility(View.INVISIBLE);
            bt5.setVisibility(View.INVISIBLE);
            bt6.setVisibility(View.INVISIBLE);

      

            bt7.setVisibility(View.INVISIBLE);
            bt8.setVisibility(View.INVISIBLE);
            bt2.setVisibility(View.INVISIBLE);


            bt10.setOnClickListener(new OnClickListener() {

            	@Override
            	public void onClick(View arg0) {
            		gallery();
            		pick.setScaleType(ImageView.ScaleType.MATRIX);
            		pick.setOnTouchListener(new myTouchListener());
            		pick.setLayoutParams(lParams);
            	}
            });
		}



	}
	
	 /**
	  * Does not call super, so the default finish does not run. MainActivity is started with
	  * FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an existing MainActivity in the
	  * task.
	  */
	 @Override
	    public void onBackPressed(){
	        Intent intent=new Intent(SecondClass.this,MainActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	    }
  /**
   * Writes a JPEG at quality 90 under the "water fall" folder on external storage. The name uses a
   * random number from 0 to 9999, so there are only 10000 possible names. A name that is already
   * taken is drawn again, so no older file is replaced.
   */
  private void saveImageToExternalStorage(Bitmap finalBitmap) throws IOException {
		
		// mkdirs returns false when the folder already exists. That result is not checked, and a
		// folder that cannot be made shows up as the stream open failing.
		File file=new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/water fall/");
		file.mkdirs();
		Random gen = new Random();
		String fotoname;
		File file2;
		// The chance of hitting a taken name rises with the folder's content. With 5000 files
		// saved, about half the draws repeat.
		do {
			fotoname = "Image-"+ gen.nextInt(10000) +".jpg";
			file2 = new File (file, fotoname);
		} while (file2.exists ());
		try {
			FileOutputStream out = new FileOutputStream(file2);
			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			// The precise rethrow keeps the throws clause at IOException, since the try body
			// throws only that checked type. A call throwing another checked exception here would
			// stop this compiling.
			throw e;
		}
		// Runs only after the JPEG is written. The record gets the bitmap and the file name, not
		// the full path.
		new DatabaseHelper(this).insertImage(finalBitmap, fotoname);
		// Asks the media scanner to index the new file so it appears in media queries. The
		// callback only logs the path and the resulting URI.
		MediaScannerConnection.scanFile(this, new String[] { file2.toString() }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
			@Override
			public void onScanCompleted(String path, Uri uri) {
				Log.i("ExternalStorage", "Scanned " + path + ":");
				Log.i("ExternalStorage", "-> uri=" + uri);
			}
		});
	}
  
  /**
   * Sets the preview's color only. The rendered bitmap takes textcolor, which the ColorDialog
   * handler sets next to this call.
   */
  public void colorChanged(int color) {
		alerttextview.setTextColor(color);
	}
  
  /**
   * Shows each font name in its own typeface, for both the list rows and any drop-down.
   */
  public class MyAdapter_For_Font_Style extends ArrayAdapter<String>{

	public MyAdapter_For_Font_Style(Context context, int resource,String[] versions) {
		super(context, resource, versions);

	}

	/**
	 * Inflates a fresh listtext row every call and ignores convertView, so a typeface asset is
	 * loaded again for each row shown.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		
		View row=getLayoutInflater().inflate(R.layout.listtext, parent,false);
		
		TextView tv=row.findViewById(R.id.customtext);
		// Reads the outer fontValues by position. Position 5 maps to the built-in bold typeface,
		// the same as the click handler.
		tv.setText(fontValues[position]);
		Typeface mFont;
		 if (position==0) {
			
			 mFont = Typeface.createFromAsset(getAssets(),"fonts/Chelives.ttf");
			 tv.setTypeface(mFont);
		}
		 else if(position==1){
			 mFont = Typeface.createFromAsset(getAssets(),"fonts/Hawkeye.ttf");
			 tv.setTypeface(mFont);
		}  
		 
		 else if(position==2){
			mFont=Typeface.createFromAsset(getAssets(), "fonts/Holidayhardcore.ttf");
			tv.setTypeface(mFont);
		
			}
		 else if(position==3){
			mFont=Typeface.createFromAsset(getAssets(), "fonts/Hominis.ttf");
			tv.setTypeface(mFont);
			
			}
		 else if(position==4){
			 mFont=Typeface.createFromAsset(getAssets(), "fonts/frozen ice.ttf");
				tv.setTypeface(mFont);
				
				
			}
		 else if(position==5){
			 mFont=Typeface.DEFAULT_BOLD;
				tv.setTypeface(mFont);
				
				
			}
		 
		 		 return row;
	}
	


	/**
	 * Both delegate to getCustomView, so drop-down and closed rows look the same.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}
	
	
	
}
  
  /**
   * Text color for the rendered bitmap. It is white until ColorDialog reports OK.
   */
  int textcolor=Color.WHITE;
  /**
   * The newest text ImageView created by apply. right and wrong act only on this one, so earlier
   * ones keep whatever state they had.
   */
  ImageView textimage;
  /**
   * Typeface for the rendered text, set by the font list. It is null until then.
   */
  Typeface mFont;
  /**
   * Copy of the layout's drawing cache made by save and then written to storage.
   */
  Bitmap savedBitmap;
}
