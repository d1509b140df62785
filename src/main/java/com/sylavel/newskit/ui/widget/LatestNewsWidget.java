/*
 * Fills the home-screen news widget. updateAppWidget gives each widget id its own RemoteViews: the
 * list is fed by LatestNewsRemoteViewService, and every tap on a list item uses one shared
 * PendingIntent that opens ArticleTheaterActivity. The title text and that PendingIntent are built
 * once per call and reused for every id in the loop. onUpdate refreshes each id on its own, then
 * schedules a repeating alarm that starts UpdateWidgetService. That service looks up all widget
 * ids and calls updateAppWidget again.
 */
package com.sylavel.newskit.ui.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.sylavel.newskit.R;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;

/**
 * Implementation of App Widget functionality.
 */
public class LatestNewsWidget extends AppWidgetProvider {

    /**
     * Builds a separate RemoteViews for each id given. The list adapter and the click template both
     * attach to R.id.news_list.
     */
    public static void updateAppWidget(
            @NonNull Context context,
            @NonNull AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {

        CharSequence widgetText = context.getString(R.string.appwidget_text);

        // The template intent has no extras of its own. A list item can merge its own fill-in
        // intent into it when tapped.
        Intent theaterIntent = new Intent(context, ArticleTheaterActivity.class);

        // The parent activities declared for ArticleTheaterActivity are placed beneath it.
        // Pressing Back from the theater then goes to that parent instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(ArticleTheaterActivity.class);
        stackBuilder.addNextIntent(theaterIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call and
        // replaces its contents rather than creating another one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        for (int id : appWidgetIds) {

            // Construct the RemoteViews object
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.latest_news_widget);
            views.setTextViewText(R.id.title, widgetText);

            Intent intent = LatestNewsRemoteViewService.getIntent(
                    context,
                    context.getString(R.string.widget_app),
                    context.getString(R.string.widget_theater),
                    context.getString(R.string.widget_screen),
                    id);
            // Intent.filterEquals ignores extras. Putting the intent's own URI into its data makes
            // the adapter intents for different widget ids compare unequal. Without this, the
            // system could give every widget the same cached adapter.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.news_list, intent);

            views.setEmptyView(R.id.news_list, R.id.empty);

            // Tells the list's adapter for this id to reload its data, so new items appear on each
            // refresh.
            appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.news_list);

            views.setPendingIntentTemplate(R.id.news_list, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(id, views);
        }
    }

    @Override
    public void onUpdate(
            @NonNull Context context,
            @NonNull AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            updateAppWidget(context, appWidgetManager, new int[]{appWidgetIds[i]});
        }

        AlarmManager alarmManager= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, UpdateWidgetService.class);
        // FLAG_CANCEL_CURRENT cancels the earlier PendingIntent for this service. The repeating
        // alarm set below therefore replaces the previous schedule instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (alarmManager != null) {
            // ELAPSED_REALTIME does not wake a sleeping device. The trigger time is now, so the
            // first run happens at once; after that it repeats every widget_update_rate
            // milliseconds, read from resources.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    context.getResources().getInteger(R.integer.widget_update_rate),
                    pendingIntent);
        }
    }
}
