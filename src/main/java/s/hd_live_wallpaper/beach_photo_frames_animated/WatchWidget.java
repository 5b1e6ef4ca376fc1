/*
 * Supplies a home-screen widget whose image opens MainActivity when tapped. On every update, one
 * RemoteViews is built with a click PendingIntent and applied to all of the given widget ids at
 * once.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WatchWidget extends AppWidgetProvider
{
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds)
	{
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),R.layout.widget);
		updateViews.setOnClickPendingIntent(R.id.image,PendingIntent.getActivity(context,0,new Intent(context,MainActivity.class) ,0));
		appWidgetManager.updateAppWidget(appWidgetIds, updateViews);
	}
}
