/*
 * Host gap, test class path only: Robolectric 4.18.1's WallpaperManager shadow names this API 36
 * class, which android-all 15 lacks, so WallpaperManager fails to load without a class of this name.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
