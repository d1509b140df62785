/*
 * Does the same work as ServiceStartTask: at background priority, it updates POI action ids and
 * registers through PoiTask.
 */
package app.tasks;

import android.content.Context;

import app.prefs.PrefsRepository;

import poi.PoiTask;

public final class SyncTask implements Runnable {

  private final Context context;
  private final PrefsRepository store;

  public SyncTask(Context context, PrefsRepository store) {
    this.context = context;
    this.store = store;
  }

  @Override public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    Context applicationContext = this.context.getApplicationContext();
    PoiTask.updatePoiActionIDsAndRegister(applicationContext, this.store);
  }
}
