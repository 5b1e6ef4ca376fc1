/*
 * Robolectric tests that drive the app as a user would. Each test starts at the home screen,
 * follows the intents that the real screens record, and builds the next activity from them.
 * Helpers open the picker and the editor, write JPEGs with a chosen EXIF orientation, answer
 * media-store queries and build multi-touch events. The tests then read the views, dialogs, toasts
 * and intents that the shadows recorded. Native graphics mode gives real bitmaps, so the pixel and
 * size checks mean something.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The background picker and the editor, started from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

	/**
	 * The three arrays run in parallel: index n-1 holds frame n's drawable, its button in the
	 * picker and its add button in the editor.
	 */
	static final int[] FRAMES = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10 };
	static final int[] PICKER_BUTTONS = { R.id.bg1, R.id.bg2, R.id.bg3, R.id.bg4, R.id.bg5, R.id.bg6, R.id.bg7,
			R.id.bg8, R.id.bg9, R.id.bg10 };
	static final int[] ADD_BUTTONS = { R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6, R.id.bt7,
			R.id.bt8, R.id.bt9, R.id.bt10 };

	/** Home screen, then the screen that its button opens. */
	static <T extends Activity> T openFromHome(int button, Class<T> screen) {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(button).performClick();
		// getNextStartedActivity returns the intent that the click recorded, and building the
		// screen from it gives the screen the same extras as a real launch.
		return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Home screen, "Choose a frame", then frame n in the picker: returns the picker. */
	static BackgroundSelection pickBackground(int n) {
		BackgroundSelection picker = openFromHome(R.id.start, BackgroundSelection.class);
		picker.findViewById(PICKER_BUTTONS[n - 1]).performClick();
		return picker;
	}

	static SecondClass openEditor(int n) {
		// The picker starts the editor itself, and its recorded intent is reused so that the
		// editor sees the chosen frame.
		Intent toEditor = shadowOf(pickBackground(n)).getNextStartedActivity();
		return Robolectric.buildActivity(SecondClass.class, toEditor).setup().get();
	}

	static Bitmap shown(ImageView view) {
		// Null when no drawable is set; otherwise the cast assumes the drawable is a
		// BitmapDrawable.
		return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** Presses a dialog button; the dialog hands the press on through the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	static void idle() {
		// Runs every task already posted to the main looper, such as dialog button handling and
		// other posted UI work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachBackgroundOpensTheEditorWithItsOwnFrame() {
		for (int n = 1; n <= 10; n++) {
			BackgroundSelection picker = pickBackground(n);
			// tell and bitmap are static fields of the picker that hold the chosen frame number
			// and its decoded image.
			assertEquals(n, BackgroundSelection.tell);
			Bitmap expected = BitmapFactory.decodeResource(picker.getResources(), FRAMES[n - 1]);
			// sameAs compares size, configuration and pixels, so the picker must hold bg n decoded
			// with default options.
			assertTrue("bg" + n, BackgroundSelection.bitmap.sameAs(expected));
			assertEquals(SecondClass.class.getName(),
					shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
			// The picker must finish itself after starting the editor.
			assertTrue(picker.isFinishing());
		}
	}

	@Test
	public void addButtonOffersGalleryAndCamera() {
		SecondClass editor = openEditor(4);
		View add = editor.findViewById(R.id.bt4);
		assertEquals(View.VISIBLE, add.getVisibility());
		// Only the chosen frame's add button is visible: frame 4 shows bt4 and hides bt1.
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.bt1).getVisibility());
		add.performClick();

		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(chooser).getAdapter() instanceof ArrayAdapterWithIcon);
		ListView rows = chooser.getListView();
		// Both chooser rows must carry a left compound drawable.
		for (int row = 0; row < 2; row++) {
			TextView text = (TextView) rows.getAdapter().getView(row, null, rows);
			assertNotNull(text.getCompoundDrawables()[0]);
		}
		// A separate one-row adapter checks the icon lookup directly, outside any dialog.
		TextView listRow = (TextView) new ArrayAdapterWithIcon(editor, new String[] { "Gallery" },
				Arrays.asList(R.mipmap.gallaryicon)).getView(0, null, rows);
		assertNotNull(listRow.getCompoundDrawables()[0]);
		// Row 0 must start a pick for result, and row 1 must start a capture for result.
		shadowOf(chooser).clickOnItem(0);
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		add.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The capture output is the editor's own image path, the same file the camera test later
		// fills before the result arrives.
		assertEquals(editor.getImagePath(), output.getPath());
	}

	static void writeJpeg(String path, int width, int height, String orientation) throws Exception {
		// The parent folders are made first so that the stream can open a path inside a new
		// folder.
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			// The pixels are blank; only the size and the EXIF tag matter to the tests.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(path);
		// The tag is written after the JPEG because ExifInterface edits an existing file in place.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
		exif.saveAttributes();
	}

	static void assertHintShown() {
		View hint = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// The hint dialog's view is a view group whose first child must be the GIF player.
		assertTrue(((ViewGroup) hint).getChildAt(0) instanceof GifWebView);
	}

	@Test
	public void cameraPhotoArrivesTurnedByItsExif() throws Exception {
		SecondClass editor = openEditor(2);
		editor.findViewById(R.id.bt2).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
		// The file is written where the capture intent pointed, as the camera would, before the
		// result is delivered.
		writeJpeg(editor.getImagePath(), 200, 100, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));

		shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
		// ROTATE_90 swaps the sides, so a 200x100 file is expected to show as 100x200.
		assertEquals(100, shown(editor.pick).getWidth());
		assertEquals(200, shown(editor.pick).getHeight());
		// Once a photo is placed, the add button is hidden.
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.bt2).getVisibility());
		assertHintShown();
	}

	/** A media store that answers the DATA column with the path it was given. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Static so that the test can set it before the provider answers; every query returns this
		 * path.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor takes the caller's columns but gets one value per row, so a query must
			// ask for exactly one column, as a DATA lookup does; MatrixCursor rejects a row of any
			// other length.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Opens the editor on frame 5 and hands it a gallery photo of 2048x1536. */
	static SecondClass editorWithGalleryPhoto() throws Exception {
		SecondClass editor = openEditor(5);
		// The file sits in the app's files folder, so the editor can open it by the path that the
		// provider returns.
		MediaStoreProvider.path = new File(editor.getFilesDir(), "beach.jpg").getPath();
		writeJpeg(MediaStoreProvider.path, 2048, 1536, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
		Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
		editor.findViewById(R.id.bt5).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// Lets the work that the editor posted while handling the result run before the caller
		// inspects it.
		idle();
		return editor;
	}

	@Test
	public void galleryPhotoArrivesAndACancelledPickChangesNothing() throws Exception {
		SecondClass editor = openEditor(5);
		editor.findViewById(R.id.bt5).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Keeps the latest dialog so the test can show that a cancelled pick opens no new one.
		Dialog chooser = ShadowDialog.getLatestDialog();
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertNull(shown(editor.pick));
		assertEquals(View.VISIBLE, editor.findViewById(R.id.bt5).getVisibility());
		assertSame(chooser, ShadowDialog.getLatestDialog());

		editor = editorWithGalleryPhoto();
		// A 2048x1536 photo is expected at a width of 1024, half its width.
		assertEquals(1024, shown(editor.pick).getWidth());
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.bt5).getVisibility());
		assertHintShown();
	}

	static MotionEvent touch(int action, float... xy) {
		// Values come in x, y pairs and pointer i gets id i; an odd trailing value is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times are 0, with no meta state, precision 1 by 1, and device, edge
		// flags, source and flags all 0.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	static float[] matrix(ImageView view) {
		float[] values = new float[9];
		// The values follow Matrix's index order, so MTRANS_X and MSCALE_X select the translation
		// and the x scale.
		view.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void oneFingerDragsAndTwoFingersZoomThePhoto() throws Exception {
		SecondClass editor = editorWithGalleryPhoto();
		ImageView pick = editor.pick;
		// A down at (10,10) and a move to (40,50) expect a translation of (30,40), which holds
		// when the photo's matrix starts with no translation.
		pick.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		pick.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 50));
		pick.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 50));
		assertEquals(30f, matrix(pick)[Matrix.MTRANS_X], 0.01f);
		assertEquals(40f, matrix(pick)[Matrix.MTRANS_Y], 0.01f);

		pick.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The pointer index sits in the upper bits of the action. Pointer 1 goes down 100 px from
		// pointer 0, and spreading the two to 200 px apart expects a scale of 2.
		pick.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				100, 100, 200, 100));
		pick.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		assertEquals(2f, matrix(pick)[Matrix.MSCALE_X], 0.01f);
	}

	@Test
	public void framesDialogChangesTheFrame() {
		SecondClass editor = openEditor(1);
		editor.findViewById(R.id.frames).performClick();
		Dialog frames = ShadowDialog.getLatestDialog();
		frames.findViewById(R.id.bg3).performClick();
		// The frame dialog's bg3 button must switch the editor's frame to that drawable and also
		// close the dialog.
		assertTrue(shown(editor.frameview).sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg3)));
		assertTrue(shadowOf(frames).hasBeenDismissed());
	}

	/** Opens the text dialog and enters the text. */
	static Dialog textDialog(SecondClass editor, String text) {
		// The text button opens the text dialog, and its textalert button opens an entry dialog
		// whose view is the EditText.
		editor.findViewById(R.id.text).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.textalert).performClick();
		AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(entry).getView()).setText(text);
		press(entry, DialogInterface.BUTTON_POSITIVE);
		return dialog;
	}

	@Test
	public void textIsDrawnInTheChosenColourSizeAndFontThenKeptOrDropped() {
		SecondClass editor = openEditor(1);
		Dialog dialog = textDialog(editor, "Beach");

		dialog.findViewById(R.id.coloralert).performClick();
		AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
		// Child 0 is the swatch, so children 1 to 3 are the red, green and blue bars, and 255, 0,
		// 0 gives Color.RED.
		ViewGroup bars = (ViewGroup) shadowOf(colours).getView();
		((SeekBar) bars.getChildAt(1)).setProgress(255);
		((SeekBar) bars.getChildAt(2)).setProgress(0);
		((SeekBar) bars.getChildAt(3)).setProgress(0);
		press(colours, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.RED, editor.textcolor);

		dialog.findViewById(R.id.sizealert).performClick();
		AlertDialog size = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) shadowOf(size).getView()).setProgress(50);
		press(size, DialogInterface.BUTTON_POSITIVE);
		assertEquals(50, editor.textsize);

		dialog.findViewById(R.id.stylealert).performClick();
		ListView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
		assertEquals(6, fonts.getAdapter().getCount());
		TextView firstRow = (TextView) fonts.getAdapter().getView(0, null, fonts);
		assertEquals("Chelives", firstRow.getText().toString());
		// Clicking row 0 must give the preview text the very typeface object of that row.
		fonts.performItemClick(firstRow, 0, 0);
		assertSame(firstRow.getTypeface(), editor.alerttextview.getTypeface());
		dialog.findViewById(R.id.stylealert).performClick();
		fonts = ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
		// Row 5 is only rendered, not clicked; after the dismiss, the preview's typeface must be
		// the editor's mFont.
		fonts.getAdapter().getView(5, null, fonts);
		ShadowDialog.getLatestDialog().dismiss();
		assertSame(editor.alerttextview.getTypeface(), editor.mFont);

		ImageView before = editor.textimage;
		dialog.findViewById(R.id.apply).performClick();
		ImageView text = editor.textimage;
		// Apply must replace textimage with a new view added to imagelinear.
		assertNotSame(before, text);
		assertSame(editor.imagelinear, text.getParent());
		Bitmap drawn = shown(text);
		boolean red = false;
		for (int x = 0; x < drawn.getWidth(); x++) {
			for (int y = 0; y < drawn.getHeight(); y++) {
				// Text drawn in Color.RED must leave at least one exactly red pixel in the
				// rendered bitmap.
				red |= drawn.getPixel(x, y) == Color.RED;
			}
		}
		assertTrue(red);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.rightorwrong).getVisibility());
		// right keeps the text and hides the accept-or-reject bar.
		editor.findViewById(R.id.right).performClick();
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.rightorwrong).getVisibility());

		textDialog(editor, "Sand").findViewById(R.id.apply).performClick();
		// wrong hides the new text and shows buttonlinear again.
		editor.findViewById(R.id.wrong).performClick();
		assertEquals(View.INVISIBLE, editor.textimage.getVisibility());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.buttonlinear).getVisibility());
	}

	@Test
	public void applyWithoutTextAsksForText() {
		SecondClass editor = openEditor(1);
		editor.findViewById(R.id.text).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.apply).performClick();
		// Empty text gives a toast and never shows the accept-or-reject bar.
		assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.rightorwrong).getVisibility());
	}

	@Test
	public void shareSendsTheComposedPicture() {
		SecondClass editor = openEditor(1);
		editor.findViewById(R.id.share).performClick();
		// Runs the work posted by the share click before the started intent is read.
		idle();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser must wrap an ACTION_SEND intent that carries a stream extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backReturnsHome() {
		SecondClass editor = openEditor(1);
		// Back must start MainActivity with an explicit intent.
		editor.onBackPressed();
		Intent home = shadowOf(editor).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
	}
}
