/*
 * Robolectric tests of saving a creation to external storage and of the gallery that lists saved
 * images from the database. Each test reaches the screens through EditorTest's helpers, so it
 * follows the real navigation. The checks read files, the media scanner's record, toasts, dialogs,
 * the wallpaper and started intents. The last test works on DatabaseHelper directly.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** Saving a creation, the saved-images gallery and its actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	static Gallery openGallery() {
		return EditorTest.openFromHome(R.id.gallery, Gallery.class);
	}

	static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** Saves a creation in the editor, opens the gallery and taps the image. */
	static Gallery galleryShowingASavedImage() {
		// Saving in the editor is what fills the gallery; a count of 1 shows that the save added
		// exactly one image.
		EditorTest.openEditor(1).findViewById(R.id.save).performClick();
		Gallery gallery = openGallery();
		GridView grid = gallery.findViewById(R.id.gridview);
		assertEquals(1, grid.getAdapter().getCount());
		// Clicking the cell that getView built runs ImageAdapter's tap handler and fills its
		// static selection.
		grid.getAdapter().getView(0, null, grid).performClick();
		return gallery;
	}

	@Test
	public void savedCreationIsWrittenScannedAndShownInTheGallery() {
		Gallery gallery = galleryShowingASavedImage();
		assertEquals("Image Saved into my creations", ShadowToast.getTextOfLatestToast());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "water fall").listFiles();
		assertEquals(1, saved.length);
		// Saved files must be named Image-<digits>.jpg inside the water fall folder.
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// decodeFile fills outMimeType from the file's bytes, so this checks the content is JPEG
		// and not only the name.
		BitmapFactory.decodeFile(saved[0].getPath(), options);
		assertEquals("image/jpeg", options.outMimeType);
		// The saved path must have been passed to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));

		// The gallery's ids must be the saved file names.
		assertEquals(saved[0].getName(), ImageAdapter.id);
		int[] shown = { R.id.expanded_image, R.id.send, R.id.set_wall, R.id.delete, R.id.btn_cancel };
		for (int id : shown) {
			assertEquals(View.VISIBLE, visibility(gallery, id));
		}
		// The next button stays hidden while the preview shows.
		assertEquals(View.GONE, visibility(gallery, R.id.next));
		gallery.findViewById(R.id.btn_cancel).performClick();
		for (int id : shown) {
			assertEquals(View.GONE, visibility(gallery, id));
		}
	}

	@Test
	public void saveThatCannotWriteTheFileSaysSo() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "water fall");
		// A plain file named water fall blocks creating the folder, so the save must fail and
		// report it.
		folder.getParentFile().mkdirs();
		folder.createNewFile();
		EditorTest.openEditor(1).findViewById(R.id.save).performClick();
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setSharesAndDeletesTheTappedImage() {
		Gallery gallery = galleryShowingASavedImage();
		Bitmap image = ImageAdapter.bit;

		gallery.findViewById(R.id.set_wall).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper's sides must be the image's sides swapped, so the image is expected turned
		// a quarter turn; for example, 480x800 becomes 800x480.
		assertEquals(image.getHeight(), wallpaper.getWidth());
		assertEquals(image.getWidth(), wallpaper.getHeight());
		assertEquals("Image set as wallpaper", ShadowToast.getTextOfLatestToast());

		gallery.findViewById(R.id.send).performClick();
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.hasExtra(Intent.EXTRA_STREAM));

		gallery.findViewById(R.id.delete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm Delete...", shadowOf(confirm).getTitle());
		// The negative button is the one that deletes: afterwards the database is empty, the
		// preview is hidden, and the gallery restarts itself.
		EditorTest.press(confirm, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(MyImages.INSTANCE.getImageBitmaps(gallery).isEmpty());
		assertEquals(View.GONE, visibility(gallery, R.id.expanded_image));
		assertTrue(gallery.isFinishing());
		assertEquals(Gallery.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyGallerySaysNoImagesFound() {
		Gallery gallery = openGallery();
		AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Images found", shadowOf(empty).getTitle());
		// With no images the gallery shows a dialog whose negative button closes the gallery.
		EditorTest.press(empty, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void databaseKeepsOneImagePerIdAndDeletesEveryRowOfAnId() {
		DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
		Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		// Two inserts under a and one under b: the map from getImages keeps one entry per id, so
		// its size is 2.
		database.insertImage(image, "a");
		database.insertImage(image, "a");
		database.insertImage(image, "b");
		assertEquals(2, database.getImages().size());
		assertEquals(4, database.getImages().get("a").getWidth());

		// deleteImage must leave no row for a while the row for b stays.
		database.deleteImage("a");
		SQLiteDatabase rows = database.getReadableDatabase();
		assertEquals(0, rows.rawQuery("SELECT * FROM ImageTable WHERE image_id = ?", new String[] { "a" }).getCount());
		assertEquals(1, rows.rawQuery("SELECT * FROM ImageTable", null).getCount());
	}
}
