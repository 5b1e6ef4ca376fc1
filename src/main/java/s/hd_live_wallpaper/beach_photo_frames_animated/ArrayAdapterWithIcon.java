package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter that shows images.get(position) as a left-hand icon beside each item's text. The image
 * list needs at least as many entries as items, or getView throws for the extra rows.
 */
public class ArrayAdapterWithIcon extends ArrayAdapter<String>
{    
    private List<Integer> images;
    
    public ArrayAdapterWithIcon(Context context, String[] items, List<Integer> images) 
    {
        super(context, android.R.layout.select_dialog_item, items);        
        this.images = images;    
    }    
    
    public ArrayAdapterWithIcon(Context context, String[] items, Integer[] images) 
    {
        super(context, R.layout.dialog, items);        
        this.images = Arrays.asList(images);    
    }     

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        View view = super.getView(position, convertView, parent);        

        // The row layout must contain a TextView with the platform's id text1. If it doesn't, the
        // next call fails on a null view.
        TextView textView = view.findViewById(android.R.id.text1);        
        textView.setCompoundDrawablesWithIntrinsicBounds(images.get(position), 0, 0, 0);        

        //Add margin between image and text (support various screen densities)      
        int dp12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());    
        // Converted for screen density: at density 2.0 this is 24 px.
        textView.setCompoundDrawablePadding(dp12);        

        return view;    
    }
}
