/*
 * Reacts to an alarm intent by loading the action named in its extra and preparing that action's
 * notification.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;

import app.notification.NotificationDispatcher;
import app.prefs.PrefsRepository;

import storage.ActionRecorder;
import storage.SyncLocks;

import util.StringUtils;

/**
 * Dispatches the notification for the action id carried by an alarm intent.
 */
public final class NotificationActionTask implements Runnable {

  private final Intent intent;
  private final PrefsRepository store;
  private final Context context;

  public NotificationActionTask(Intent intent, PrefsRepository store, Context context) {
    this.intent = intent;
    this.store = store;
    this.context = context;
  }

  @Override
  public void run() {
    if (StringUtils.isNotEmpty(intent.getAction())) {
      // The action string, then the action-id extra, must both be present; any other intent is
      // ignored.
      if (intent.getAction().equals("com.norrilor.serendipity.internal.NOTIFICATION")) {
        if (intent.hasExtra("EXTRA_SERENDIPITY_ACTION_ID")) {
          final String actionId = intent.getStringExtra("EXTRA_SERENDIPITY_ACTION_ID");
          final ContainerAction action;
          synchronized (SyncLocks.ACTION_LOCK) {
            // The lookup runs under the shared action lock, the same one used when stored actions
            // are read at boot.
            action = new ActionRecorder(context).getAction(actionId);
          }
          // An id with no stored action, for example one removed since the alarm was set, produces
          // no notification.
          if (action != null) {
            NotificationDispatcher dispatcher =
                new NotificationDispatcher(context, store);
            dispatcher.prepareNotification(action);
          }
        }
      }
    }
  }
}
