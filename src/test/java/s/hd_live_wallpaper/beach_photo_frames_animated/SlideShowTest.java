/*
 * Drives the creations screen from its empty state to a filled grid, then into the slide show of
 * the chosen images, and feeds the slide show directly through New_Gallery's static listFile and
 * pos to check downsampling and missing files.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The creations screen and the slide show of the chosen images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowTest {

	/**
	 * Each written image has its size in its name, so a shown bitmap's width leads back to its
	 * file.
	 */
	static File jpeg(File file, int width, int height) throws Exception {
		EditorTest.writeJpeg(file.getPath(), width, height, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
		return file;
	}

	static New_Gallery openCreations() {
		return EditorTest.openFromHome(R.id.creations, New_Gallery.class);
	}

	static Bitmap image(ViewFlipper flipper, int child) {
		return EditorTest.shown((ImageView) flipper.getChildAt(child));
	}

	@Test
	public void chosenCreationsFlipEveryTwoSeconds() throws Exception {
		assertEquals(View.VISIBLE, openCreations().findViewById(R.id.empty).getVisibility());

		// The loop writes Image-160.jpg, Image-170.jpg and Image-180.jpg, each square with that
		// side.
		File folder = new File(Environment.getExternalStorageDirectory(), "water fall");
		for (int side = 160; side <= 180; side += 10) {
			jpeg(new File(folder, "Image-" + side + ".jpg"), side, side);
		}
		// The screen is opened again after the files exist, because the one opened before them
		// shows the empty view.
		New_Gallery creations = openCreations();
		assertEquals(View.GONE, creations.findViewById(R.id.empty).getVisibility());
		GridView grid = creations.findViewById(R.id.files);
		assertEquals(3, grid.getAdapter().getCount());
		// Positions 0 and 2 are clicked, so the slide show gets the first and third files and
		// skips the middle one.
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 2, 2);
		creations.findViewById(R.id.slideshow).performClick();
		assertEquals(Arrays.asList(0, 2), New_Gallery.pos);

		Intent toShow = shadowOf(creations).getNextStartedActivity();
		Slide_show show = Robolectric.buildActivity(Slide_show.class, toShow).setup().get();
		ViewFlipper flipper = show.findViewById(R.id.myflipper);
		assertEquals(2, flipper.getChildCount());
		// The flipper's children follow pos in order: child 0 is listFile[0] and child 1 is
		// listFile[2], checked by matching the bitmap width against the file name.
		assertEquals(New_Gallery.listFile[0].getName(), "Image-" + image(flipper, 0).getWidth() + ".jpg");
		assertEquals(New_Gallery.listFile[2].getName(), "Image-" + image(flipper, 1).getWidth() + ".jpg");
		assertTrue(flipper.isFlipping());
		assertEquals(2000, flipper.getFlipInterval());
	}

	@Test
	public void slideShowDownsamplesLargeFilesAndSkipsMissingOnes() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		// The activity is built without an intent here, so the slide show reads only these static
		// fields; they are set before setup, which builds the flipper.
		New_Gallery.listFile = new File[] { jpeg(new File(dir, "large.jpg"), 1200, 800), new File(dir, "missing.jpg") };
		New_Gallery.pos = Arrays.asList(0, 1);
		ViewFlipper flipper = (ViewFlipper) Robolectric.buildActivity(Slide_show.class).setup().get()
				.findViewById(R.id.myflipper);
		// The 1200 by 800 file is expected at 300 by 200, a quarter on each side, with the aspect
		// ratio kept.
		assertEquals(300, image(flipper, 0).getWidth());
		assertEquals(200, image(flipper, 0).getHeight());
		// The missing file still gets a child in the flipper, but that child shows no bitmap.
		assertNull(image(flipper, 1));
	}
}
