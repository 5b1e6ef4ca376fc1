/*
 * Runs a live wallpaper that redraws a scaled background image in a loop. The service's onCreate
 * decodes the image into the shared static bgBitmap, and onCreateEngine hands out a
 * WallpaperEngine. When the surface is created, the engine measures the canvas and posts DRAW_MSG.
 * The handler then calls drawPaper, which paints one frame and queues the next message 1 ms later.
 * Touches go through a GestureDetector, and a double tap opens MainActivity when the "double_tap"
 * preference allows it. Preferences are read in the engine's onCreate and kept current by a
 * listener that is registered there and removed in onDestroy.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Random;

public class Service extends WallpaperService
{  
	/**
	 * Shared by every engine and set once in the service's onCreate, which runs before any engine
	 * is created; drawBackground rescales it on each frame.
	 */
	public static Bitmap bgBitmap;
	int positions,positions1;
	Canvas canvas;
	int counti=0;
	private WallpaperEngine myEngine;
	 static int heightOfCanvas;
	 static int widthOfCanvas;
	 public void onCreate() 
	  {
	        super.onCreate();
	        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
	 }
     
	 @Override
	    public Engine onCreateEngine()
	    {
	        myEngine = new WallpaperEngine();
	        return myEngine;
	    }
     private class WallpaperEngine  extends  Engine implements SharedPreferences.OnSharedPreferenceChangeListener,GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener 
     {
		private Paint paint;
		private Bitmap bitmap3,bitmap4,bitmap5,bitmap6,bitmap7,bitmap8,bitmap9,bubble1,bubble2;
		private Bitmap[] mImage=new Bitmap[4];
		private Random rand = new Random();
		private int count,heightOfCanvas,widthOfCanvas,birdsdir,m_size,bubble_size;
		private String birdsdirection;
		private float touchX,  touchY;
		/**
		 * Display size in pixels, captured once in the constructor; the background is scaled to
		 * this size, not to the measured canvas size.
		 */
		private final int mDisplayWidth;
		private final int mDisplayHeight;
		private GestureDetector detector;
		/**
		 * The only message id the handler acts on; removing it in onDestroy stops the draw loop.
		 */
		private static final int DRAW_MSG = 0;
		boolean showsparkle;
		boolean symbolheart;
	
			 boolean doubleTap;
	     WallpaperEngine()
	     {
	            DisplayMetrics metrics = getResources().getDisplayMetrics();
	            mDisplayWidth = metrics.widthPixels;
	            mDisplayHeight = metrics.heightPixels;
	       
	     }
	     
	     @SuppressLint("HandlerLeak")
		private Handler mHandler = new Handler() 
	     {
				@SuppressLint("HandlerLeak")
				@Override
				public void handleMessage(Message msg) 
				{
					super.handleMessage(msg);
			
					switch (msg.what) 
					{

					case DRAW_MSG:
					{
						try
						{
						drawPaper();
						}
						catch(NullPointerException e)
						{
							
						}
					}
						break;
					default:
						break;

					}

				}
			};
		
			@SuppressWarnings("deprecation")
			private void drawBackground(Canvas c)
			{
				 // Two display sizes get a bitmap taller than the screen: 720x1184 gives
				 // (int)(1184*1.09)=1290 rows and 540x888 gives (int)(888*1.08)=959, so the extra
				 // rows fall past the bottom of the canvas; every other size is stretched to
				 // exactly the display size.
				 if(mDisplayWidth == 720 && mDisplayHeight == 1184 )
				 	{      
					int mDisplayheightNew = (int) (mDisplayHeight*1.09);
					Bitmap bitmap = Bitmap.createScaledBitmap(bgBitmap, mDisplayWidth,mDisplayheightNew, true);
					c.drawBitmap(bitmap, 0, 0, paint);
				 }
				 else if(mDisplayWidth == 540 && mDisplayHeight == 888 )
				 {  
					 int mDisplayheightNew = (int) (mDisplayHeight*1.08);
					 Bitmap bitmap = Bitmap.createScaledBitmap(bgBitmap, mDisplayWidth,mDisplayheightNew, true);
					 c.drawBitmap(bitmap, 0, 0, paint);
				 }
			
				 else
				 {
					 Bitmap bitmap = Bitmap.createScaledBitmap(bgBitmap, mDisplayWidth,mDisplayHeight, true);
					 c.drawBitmap(bitmap, 0, 0, paint);
				 }
			}
		  private void drawPaper()
		  {
			// Starts at -1 from onCreate, so the first frame sees 0; it wraps back to 0 on
			// reaching 10000.
			count++;					
			if (count >= 10000)
			{			
				count = 0;
			}
				
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c= null;
			
	        try 
	        {
	           	// If lockCanvas returns null, drawRGB throws, the catch swallows it, and finally
	           	// skips the post, so no next frame is queued until onSurfaceCreated starts the
	           	// loop again.
	           	c = holder.lockCanvas();
	           	// Clearing to black first means any area the background does not cover shows black
	           	// rather than the previous frame.
	           	c.drawRGB(0, 0, 0);
				drawBackground(c);
			
	        } 
	        catch (Exception e)
	        {
				
			}
	        finally
	        {
	            if (c != null)
	            {
	            	try
	            	{
	            		holder.unlockCanvasAndPost(c);
	            		// The next frame is queued only after a successful post; if
	            		// unlockCanvasAndPost throws IllegalArgumentException, this line is
	            		// skipped and the loop ends.
	            		mHandler.sendEmptyMessageDelayed(DRAW_MSG, 1);
	            	}
	            	catch(IllegalArgumentException e)
	            	{
	            		e.printStackTrace();
	            	}
	            }
	        }  
		  }
	     @SuppressLint("NewApi")
		@Override
	     public void onCreate(SurfaceHolder surfaceHolder) 
	     {
	     	super.onCreate(surfaceHolder);
	     	
	     	paint = new Paint();
			paint.setAntiAlias(true);
			count = -1;
	     	// Because the engine also implements OnDoubleTapListener, this constructor registers
	     	// it for double-tap callbacks as well.
	     	detector = new GestureDetector(this);
	     	
	        touchX = -1;
	        touchY = -1;
	     	
	     	
	     	
	        SharedPreferences sh=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	        // Paired with the unregister in onDestroy, so onSharedPreferenceChanged fires only
	        // while this engine exists.
	        sh.registerOnSharedPreferenceChangeListener(this);
	        showsparkle=sh.getBoolean("sparkle", true);
	        doubleTap=sh.getBoolean("double_tap", true);
	       bubble_size=sh.getInt("bubblesize", 0);
	       sh.getString("wq","0");
	        
	        birdsdirection=sh.getString("Heart_direction", "4");
	        // parseInt throws NumberFormatException if the stored value is not an integer string;
	        // the default "4" gives 4.
	        birdsdir=Integer.parseInt(birdsdirection);
	        
	        symbolheart=sh.getBoolean("symbolheart", true);
	     	
	     	// Without this the engine receives no onTouchEvent calls, so the detector never sees a
	     	// tap.
	     	setTouchEventsEnabled(true);
	     }
	     @Override
	     public void onDestroy() 
	     {
	     	// Removing queued DRAW_MSG breaks the self-rescheduling loop; otherwise frames would
	     	// keep being requested for a destroyed engine.
	     	mHandler.removeMessages(DRAW_MSG);
	     	SharedPreferences sh=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	     	 sh.unregisterOnSharedPreferenceChangeListener(this);
	     	super.onDestroy();
	     }
	     @Override
		public boolean onDown(MotionEvent e) 
	     {
	    	 // Keeps the last touch-down point; both values stay -1 from onCreate until the first
	    	 // touch.
	    	 touchX = e.getX();
	         touchY = e.getY();
	        
			return true;
			
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			return false;
		}
	   
	     public void onLongPress(MotionEvent e) 
	     {
		}
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,	float distanceX, float distanceY) 
		{
			return false;
		}
		@Override
		public void onShowPress(MotionEvent e) {		
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
		return false;
		}
		
		
		
		public boolean onDoubleTap(MotionEvent e)
		{
        	 // Acts only when the "double_tap" preference is on (default true);
        	 // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
        	 // context, not from an activity.
        	 if(doubleTap)
        	{
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			}
			return false;
		}
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			
			return false;
		}
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
		
			return false;
		}
		 
		
		
	     @Override
	     public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	     {
	     	super.onSurfaceChanged(holder, format, width, height);
	     }
	     @Override
	     public void onSurfaceCreated(SurfaceHolder holder)
	     {
	     	super.onSurfaceCreated(holder);

	     	try
	     	{
	            Canvas canvas = holder.lockCanvas();
	            // These are the engine's own fields, which shadow the service's static ones of the
	            // same names; the canvas is locked only to measure it and is released before the
	            // first frame is posted.
	            heightOfCanvas = canvas.getHeight();
	            widthOfCanvas = canvas.getWidth();
	            holder.unlockCanvasAndPost(canvas);
	            // Starts the draw loop; if locking or measuring throws, the catch swallows it and
	            // no frame is ever scheduled.
	            mHandler.sendEmptyMessage(DRAW_MSG);
	    	}
	    	catch(Exception e)
	    	{
	    		
	    	}
	     }
	     @Override
	     public void onSurfaceDestroyed(SurfaceHolder holder) 
	     {
	     	super.onSurfaceDestroyed(holder);
	     }
	     @Override
	     public void onTouchEvent(MotionEvent e) 
	     {
	     	super.onTouchEvent(e);
	     	// Passes every touch to the detector, which turns the stream into onDown and
	     	// onDoubleTap calls.
	     	detector.onTouchEvent(e);
	     }
	     @Override
	     public void onVisibilityChanged(boolean visible) 
	     {
	     	super.onVisibilityChanged(visible);
	     }
	     @Override
	     public void onOffsetsChanged(float xOffset, float yOffset,float xOffsetStep, float yOffsetStep, int xPixelOffset,int yPixelOffset)
	     {
	    	 super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	     }
		@SuppressLint("NewApi")
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPref,String key) 
		{
			// A change to double_tap also re-reads sparkle; Heart_direction is parsed the same way
			// as in onCreate; any other key changes nothing.
			if(key.equals("double_tap"))
			 {
				
				   	doubleTap=sharedPref.getBoolean(key, true);
				   	showsparkle=sharedPref.getBoolean("sparkle", true);
			 }
			else if(key.equals("Heart_direction"))
			 {
				    birdsdirection=sharedPref.getString(key, "4");
				    birdsdir=Integer.parseInt(birdsdirection);

			 }
			else if(key.equals("bubblenumber"))
			 {
				 sharedPref.getString(key,"0");
	
			 }
			}
     }
}
