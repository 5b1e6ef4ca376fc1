/*
 * Checks that the manifest's launcher intent names MainActivity, that its interstitial reports no
 * loaded ad after setup, and that the start, gallery and creations buttons start
 * BackgroundSelection, Gallery and New_Gallery in that order.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensTheThreeScreens() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertFalse(MainActivity.interstitial.isLoaded());

		int[] buttons = { R.id.start, R.id.gallery, R.id.creations };
		Class<?>[] screens = { BackgroundSelection.class, Gallery.class, New_Gallery.class };
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity removes the intent it returns from the shadow's queue, so
			// each pass reads only the intent its own click started.
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
