/*
 * Lists the files of the external-storage folder as a grid of down-sampled thumbnails and
 * highlights the checked ones. The slideshow button records the checked positions and starts
 * Slide_show. The file array and the position list are static so that the next screen can read
 * them. Positions in pos index into listFile, so the two must be read together.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's creations: the JPEG files that the editor saves in the "water fall" folder. The
 * chosen ones go to Slide_show through listFile and pos.
 */
public class New_Gallery extends Activity {

	static File[] listFile = new File[0];
	static List<Integer> pos = new ArrayList<>();
	GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_gallery);
		File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/water fall/");
		// listFiles returns null when the folder is missing or is not a directory; both null and
		// empty swap in an empty array and show the empty notice, so the adapter never sees null.
		listFile = folder.listFiles();
		if (listFile == null || listFile.length == 0) {
			listFile = new File[0];
			findViewById(R.id.empty).setVisibility(View.VISIBLE);
		}
		grid = findViewById(R.id.files);
		final BaseAdapter adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return listFile.length;
			}

			@Override
			public Object getItem(int position) {
				return listFile[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView cell = new ImageView(New_Gallery.this);
				cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
				cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
				cell.setPadding(8, 8, 8, 8);
				// Checked cells get a blue background behind their 8-pixel padding, which shows as
				// a blue border around the thumbnail.
				cell.setBackgroundColor(grid.isItemChecked(position) ? Color.BLUE : Color.TRANSPARENT);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at a quarter of each side, so a 2000x1600 file loads as 500x400, one
				// sixteenth of the pixels; every call reads the file from disk again.
				options.inSampleSize = 4;
				cell.setImageBitmap(BitmapFactory.decodeFile(listFile[position].getAbsolutePath(), options));
				return cell;
			}
		};
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Redraws every cell so that the blue backgrounds follow the grid's checked state
				// after the tap.
				adapter.notifyDataSetChanged();
			}
		});
		findViewById(R.id.slideshow).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new list on each press, so positions from an earlier slideshow do not carry
				// over.
				pos = new ArrayList<>();
				SparseBooleanArray checked = grid.getCheckedItemPositions();
				for (int i = 0; i < listFile.length; i++) {
					// SparseBooleanArray.get gives false for positions never checked, so only
					// checked ones are kept, in ascending order; for example, checks on cells 0
					// and 3 give pos [0, 3].
					if (checked.get(i)) {
						pos.add(i);
					}
				}
				startActivity(new Intent(getApplicationContext(), Slide_show.class));
			}
		});
	}
}
