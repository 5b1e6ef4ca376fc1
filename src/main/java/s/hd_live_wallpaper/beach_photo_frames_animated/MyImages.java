/*
 * An enum singleton whose two methods each build a fresh DatabaseHelper and delegate to it: one
 * reads all saved images as an id-to-bitmap map, the other deletes an image by id.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The saved images in the app's database, keyed by their id.
 */
public enum MyImages {
	INSTANCE;

	public HashMap<String, Bitmap> getImageBitmaps(Context context) {
		return new DatabaseHelper(context).getImages();
	}

	public void deleteImageFromDB(Context context, String id) {
		new DatabaseHelper(context).deleteImage(id);
	}
}
