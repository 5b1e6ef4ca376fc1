/*
 * Starts the wallpaper Service and its engine, draws one frame by reflection, and checks that a
 * double tap opens MainActivity only while the double_tap preference is not false; it also creates
 * two home-screen widgets and clicks each one.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The live wallpaper and the home-screen widget, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	/**
	 * Sends two down-up pairs at the same point, 100 ms apart, each up 10 ms after its down.
	 */
	static void doubleTap(WallpaperService.Engine engine) {
		for (int time = 0; time <= 100; time += 100) {
			engine.onTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
			engine.onTouchEvent(MotionEvent.obtain(0, time + 10, MotionEvent.ACTION_UP, 50, 50, 0));
		}
	}

	@Test
	public void engineDrawsTheBeachAndFollowsTheDoubleTapSetting() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		WallpaperService.Engine engine = Robolectric.buildService(Service.class).create().get().onCreateEngine();
		// The engine gets no surface holder, so the frame is drawn onto a bitmap through
		// drawBackground rather than a surface.
		engine.onCreate(null);

		Bitmap frame = Bitmap.createBitmap(app.getResources().getDisplayMetrics().widthPixels,
				app.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
		// drawBackground is private and found by name, so renaming it or changing its parameter
		// breaks this test at run time.
		Method drawBackground = engine.getClass().getDeclaredMethod("drawBackground", Canvas.class);
		drawBackground.setAccessible(true);
		drawBackground.invoke(engine, new Canvas(frame));
		Bitmap beach = BitmapFactory.decodeResource(app.getResources(), R.drawable.bg1);
		// Only one pixel, at (2, 2), is compared with the decoded bg1 drawable.
		assertEquals(beach.getPixel(2, 2), frame.getPixel(2, 2));

		doubleTap(engine);
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// The intent is started from a service rather than an activity, so it must carry
		// FLAG_ACTIVITY_NEW_TASK.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// commit writes the setting at once, before the second double tap reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("double_tap", false).commit();
		doubleTap(engine);
		// The intent from the first double tap was already taken from the queue, so null means the
		// second one started nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void eachWidgetOpensTheHomeScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// Both widgets use R.layout.widget; each one's image view is clicked, and each click must
		// start MainActivity.
		int[] ids = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(WatchWidget.class, R.layout.widget, 2);
		assertEquals(2, ids.length);
		for (int id : ids) {
			shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.image).performClick();
			assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
