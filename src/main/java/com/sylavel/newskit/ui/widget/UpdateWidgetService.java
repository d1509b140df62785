/*
 * Started by the repeating alarm that LatestNewsWidget.onUpdate sets. It collects every id placed
 * for LatestNewsWidget and refreshes them all in a single updateAppWidget call. It can only be
 * started, not bound.
 */
package com.sylavel.newskit.ui.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import timber.log.Timber;

public class UpdateWidgetService extends Service {

    @Override
    public @Nullable IBinder onBind(@Nullable Intent intent) {
        Timber.d("Update service binded");
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Timber.d("Update service started");
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        ComponentName component = new ComponentName(this, LatestNewsWidget.class);
        int[] ids = manager.getAppWidgetIds(component);

        // Skips the refresh when no instance of the widget is placed on the home screen.
        if(ids.length != 0){
            LatestNewsWidget.updateAppWidget(this,manager,ids);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
