/*
 * Feeds a grid with one fixed-height, centre-cropped cell per entry of an id-to-bitmap map. The id
 * order is taken once from the map's keys when the adapter is built, and positions map to ids
 * through that list. A tap stores the chosen id and bitmap in the static fields, which the
 * gallery's other buttons then read. The same tap wires a cancel button that hides the preview
 * again.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One image cell per saved image. Tapping a cell keeps its bitmap and id in bit and id, shows it
 * enlarged in expanded_image and shows the set, share, delete and cancel buttons of Gallery.
 */
public class ImageAdapter extends BaseAdapter {

	/**
	 * Set on every tap and never cleared here, so they keep the last selection even after cancel
	 * hides the preview.
	 */
	static Bitmap bit;
	static String id;

	private final Context context;
	private final HashMap<String, Bitmap> images;
	private final List<String> ids;

	public ImageAdapter(Context context, HashMap<String, Bitmap> images) {
		this.context = context;
		this.images = images;
		// Snapshot of the keys in HashMap iteration order, so later changes to the map don't
		// change getCount or the order.
		this.ids = new ArrayList<>(images.keySet());
	}

	@Override
	public int getCount() {
		return ids.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(ids.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView cell = new ImageView(context);
		// Each cell fills the column width and is 300 pixels high; CENTER_CROP fills that box and
		// crops whatever overflows.
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
		cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cell.setImageBitmap((Bitmap) getItem(position));
		cell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				id = ids.get(position);
				bit = images.get(id);
				// The cast needs the adapter's context to be the Activity whose layout holds these
				// ids, because findViewById searches only that layout.
				Activity gallery = (Activity) context;
				final ImageView expanded = gallery.findViewById(R.id.expanded_image);
				expanded.setImageBitmap(bit);
				View cancel = gallery.findViewById(R.id.btn_cancel);
				final View[] shown = { expanded, gallery.findViewById(R.id.send), gallery.findViewById(R.id.set_wall),
						gallery.findViewById(R.id.delete), cancel };
				for (View view : shown) {
					view.setVisibility(View.VISIBLE);
				}
				// The listener is replaced on every tap, and it hides exactly the five views that
				// this tap showed.
				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						for (View view : shown) {
							view.setVisibility(View.GONE);
						}
					}
				});
			}
		});
		return cell;
	}
}
