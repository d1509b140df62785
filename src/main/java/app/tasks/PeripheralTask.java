package app.tasks;

import android.content.Context;
import android.content.Intent;

import com.norrilor.serendipity.internal.receiver.PeripheralReceiver;

import app.prefs.PrefsRepository;

/**
 * Handles the processing of peripheral events.
 * This is run outside of the main app main thread.
 */
public final class PeripheralTask implements Runnable {

  private final PeripheralReceiver receiver;
  private final Intent intent;
  private final Context context;
  private final PrefsRepository store;
  private final String action;

  public PeripheralTask(
      PeripheralReceiver receiver,
      Intent intent,
      Context context,
      PrefsRepository store,
      String action
  ) {
    this.receiver = receiver;
    this.intent = intent;
    this.context = context;
    this.store = store;
    this.action = action;
  }

  @Override
  public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    // Only SecurityException is caught here; any other exception still propagates out of run().
    try {
      PeripheralReceiver.handleIntent(this.context.getApplicationContext(), this.store, this.intent,
          this.action);
    } catch (SecurityException ignore) {
      // Missing permission: the event is dropped
    }
  }
}
