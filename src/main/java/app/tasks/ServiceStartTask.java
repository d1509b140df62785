/*
 * Runs PoiTask's update of POI action ids and registration on a background-priority thread, using
 * the application context.
 */
package app.tasks;

import android.content.Context;

import app.prefs.PrefsRepository;

import poi.PoiTask;

public final class ServiceStartTask implements Runnable {

  private final Context context;
  private final PrefsRepository store;

  public ServiceStartTask(Context context, PrefsRepository store) {
    this.context = context;
    this.store = store;
  }

  @Override public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    Context appCtx = context.getApplicationContext();
    PoiTask.updatePoiActionIDsAndRegister(appCtx, store);
  }
}
