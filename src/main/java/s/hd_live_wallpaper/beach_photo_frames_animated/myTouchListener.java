/*
 * Keeps its own matrix plus a saved copy. Each gesture starts from the saved copy and applies only
 * the total movement since the gesture began, so rounding errors do not pile up over many move
 * events. Every event ends by writing the matrix back to the view.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the image matrix of an ImageView in MATRIX scale type: one finger drags the image, two
 * fingers pinch-zoom it about their midpoint.
 */
public class myTouchListener implements View.OnTouchListener {

	/**
	 * mode chooses what ACTION_MOVE does; in NONE, moves between gestures are ignored.
	 */
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;
	private int mode = NONE;
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private float startX, startY, startDistance, midX, midY;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Starting from the view's current matrix keeps the results of earlier drags and
			// zooms.
			matrix.set(view.getImageMatrix());
			savedMatrix.set(matrix);
			startX = event.getX();
			startY = event.getY();
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(event);
			// Fingers within 10 pixels of each other start no zoom, which also keeps the divisor
			// used in ACTION_MOVE away from zero; in that case mode stays DRAG.
			if (startDistance > 10f) {
				savedMatrix.set(matrix);
				midX = (event.getX(0) + event.getX(1)) / 2;
				midY = (event.getY(0) + event.getY(1)) / 2;
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - startX, event.getY() - startY);
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				// Example: fingers 100 px apart at the start and 200 px apart now give a scale of
				// 2 about the starting midpoint.
				float scale = distance(event) / startDistance;
				matrix.set(savedMatrix);
				matrix.postScale(scale, scale, midX, midY);
			}
			break;
		case MotionEvent.ACTION_UP:
		// Lifting either finger ends the gesture, so moves of the finger still down do nothing
		// until the next ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		}
		view.setImageMatrix(matrix);
		return true;
	}

	private float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
