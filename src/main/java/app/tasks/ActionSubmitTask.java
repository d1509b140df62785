package app.tasks;

import android.content.Context;

import app.prefs.PrefsRepository;
import app.location.LocationSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a copy of the given list to {@link LocationSender}.
 */
public final class ActionSubmitTask implements Runnable {

  private final Context context;
  private final PrefsRepository store;
  /**
   * A raw List: element types are not checked here.
   */
  private final List actions;

  /**
   * @param context a context; its application context is used
   * @param store instance of {@link PrefsRepository}
   * @param actions list to be sent
   */
  public ActionSubmitTask(
      Context context,
      PrefsRepository store,
      List actions
  ) {
    this.context = context;
    this.store = store;
    this.actions = actions;
  }

  @Override public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    Context applicationContext = this.context.getApplicationContext();
    PrefsRepository prefsStore = this.store;
    // The list is copied when run() executes, so changes the caller makes before then are still
    // sent.
    List locationList = actions;
    // Later changes to the caller's list do not reach the sender.
    LocationSender.sendLocations(
        applicationContext,
        prefsStore,
        new ArrayList<>(locationList)
    );
  }
}
