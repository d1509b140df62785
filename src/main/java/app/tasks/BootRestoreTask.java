package app.tasks;

import android.app.AlarmManager;
import android.content.Context;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.receiver.BootCompletedReceiver;

import app.prefs.PrefsRepository;

import java.util.ArrayList;

import registration.FrameworkRegistration;

import storage.ActionRecorder;
import storage.SyncLocks;

import util.ListUtils;

/**
 * Restores the stored actions after boot
 */
public final class BootRestoreTask implements Runnable {

  private final Context context;
  private final BootCompletedReceiver receiver;

  public BootRestoreTask(BootCompletedReceiver receiver, Context context) {
    this.receiver = receiver;
    this.context = context;
  }

  @Override
  public void run() {
    // Runs off the main thread at background priority.
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    // First, make sure the Framework is registered.
    PrefsRepository store = new PrefsRepository(context);
    // If the Framework is not registered yet, this run only registers it and returns, so no stored
    // action is rescheduled this time.
    if (!store.isFrameworkRegistered()) {
      FrameworkRegistration.register(context);
      return;
    }

    // Then, check if we have user consent. If we don't, ignore.
    if (!store.isUserConsentGranted()) {
      // Nothing to do here, yet. Give up now.
      return;
    }

    // Fetch our existing valid actions
    Context ctx = this.context;
    ArrayList<ContainerAction> actions;
    // The lock is held only while reading the stored actions; scheduling runs after it is
    // released.
    synchronized (SyncLocks.ACTION_LOCK) {
      ActionRecorder recorder = new ActionRecorder(ctx);
      actions = recorder.getActions();
    }

    if (ListUtils.isNotEmpty(actions)) {
      // One AlarmManager is fetched and shared by every action scheduled below.
      final AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      for (ContainerAction action : actions) {
        BootCompletedReceiver.scheduleAction(receiver, context, alarmMgr, action);
      }
    }
  }

}
