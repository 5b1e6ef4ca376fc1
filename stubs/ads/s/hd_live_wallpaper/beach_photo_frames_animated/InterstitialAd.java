/*
 * Stand-in for the interstitial ad service, which is not rebuilt here. The screens ask a() whether
 * an ad is ready and call b() to show it; this stand-in never has an ad ready and shows nothing.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

public class InterstitialAd {

	/** Whether an ad is loaded and ready: never, here. */
	public boolean a() {
		return false;
	}

	/** Shows the loaded ad: nothing to show, here. */
	public void b() {
	}
}
