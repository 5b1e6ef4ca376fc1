/*
 * Stand-in for the interstitial ad service, which is not rebuilt here. The screens ask isLoaded()
 * whether an ad is ready and call show() to show it; this stand-in never has an ad ready and
 * shows nothing.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

public class InterstitialAd {

	/** Whether an ad is loaded and ready: never, here. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad: nothing to show, here. */
	public void show() {
	}
}
