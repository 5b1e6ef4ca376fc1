/*
 * Shows the images chosen in New_Gallery as a slide show. Each selected file is decoded at reduced
 * size into its own stretched ImageView inside a ViewFlipper, and the flipper advances
 * automatically every 2000 ms.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Slide_show extends Activity
{
	ViewFlipper myViewFlipper;
	ImageView image;
	/**
	 * Decodes in two passes: a bounds-only pass reads the size, then the sample size doubles while
	 * both halved sides stay at least 150; for example, 1000x800 goes 1→2→4 and stops because
	 * 1000/4/2=125, so the image is decoded at about 250x200. On IOException the method returns
	 * null.
	 */
	private Bitmap decodeFile(File f) 
	{
		Bitmap b = null;
		try
		{
			int IMAGE_MAX_SIZE = 150;
			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();
			int scale = 1;
			// double the sample size while both halved sides stay at least IMAGE_MAX_SIZE
			while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE && o.outHeight / scale / 2 >= IMAGE_MAX_SIZE)
			{
				scale *= 2;
			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis, null, o2);
			fis.close();
		}
		catch (IOException e)
		{
			
		}
		return b;
		
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slide_show);
        /** Find the ViewFlipper we defined in our XML */
        myViewFlipper = this.findViewById(R.id.myflipper);
       
        // pos holds indexes into listFile, so one flipper page is built for each selected index,
        // in selection order; FIT_XY stretches each image to fill its page without keeping the
        // aspect ratio.
        for(int i=0;i<New_Gallery.pos.size();i++)
       {
        	image=new ImageView(getApplicationContext());
        	image.setScaleType(ImageView.ScaleType.FIT_XY);
        	Bitmap bm=	decodeFile(New_Gallery.listFile[New_Gallery.pos.get(i)]);
        	image.setImageBitmap(bm);
       	
           myViewFlipper.addView(image);
       }
        
        /** Set autoStart to true */
        myViewFlipper.setAutoStart(true);
        
        /**Set the flipping timeout to 2000ms */
        myViewFlipper.setFlipInterval(2000);
        
        /** Call the start flipping */
        myViewFlipper.startFlipping();
              
    }    




}
