/*
 * Builds an AlertDialog around a vertical layout that holds a colour swatch and three 0 to 255
 * seek bars for red, green and blue. Any bar change repaints the swatch from all three bars. OK
 * reads the same combined value and passes it to the listener, and Cancel only notifies it. show
 * displays the dialog that the constructor built.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated_colorstext;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker: a swatch and red, green and blue seek bars that start from the given colour. OK
 * hands the chosen colour to onOk, Cancel calls onCancel.
 */
public class ColorDialog {

	public interface OnAmbilWarnaListener {
		void onOk(ColorDialog dialog, int color);

		void onCancel(ColorDialog dialog);
	}

	private final AlertDialog dialog;
	private final SeekBar[] channels = new SeekBar[3];
	private final View swatch;

	public ColorDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		swatch.setMinimumHeight(120);
		// The swatch is child 0 and the bars are children 1 to 3; EditorTest reaches the bars
		// through those indexes.
		layout.addView(swatch);
		// The input's alpha is dropped because getColor always rebuilds an opaque colour, so
		// 0x80FF0000 comes back as opaque red.
		int[] start = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			channels[i] = new SeekBar(context);
			channels[i].setMax(255);
			// Progress is set before the listener is attached, so building the bars triggers no
			// repaint while the later channels are still null; line-up repaint happens once all
			// three exist.
			channels[i].setProgress(start[i]);
			channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					swatch.setBackgroundColor(getColor());
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			layout.addView(channels[i]);
		}
		swatch.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface d, int which) {
						// Both buttons report to the listener, and AlertDialog closes the dialog
						// after either button is pressed.
						listener.onOk(ColorDialog.this, getColor());
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(ColorDialog.this);
					}
				}).create();
	}

	private int getColor() {
		return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
	}

	public void show() {
		dialog.show();
	}
}
