package com.norrilor.serendipity.internal.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.PrefsRepository;
import app.tasks.PeripheralTask;

import com.norrilor.serendipity.internal.storage.model.ContainerPeripheral;

import storage.PeripheralDatabase;

import util.TimeUtils;

/** Records Bluetooth peripherals connecting and disconnecting, in the encrypted peripheral database. */
public class PeripheralReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        final PrefsRepository prefs = new PrefsRepository(appContext);
        if (!prefs.isUserConsentGranted() || intent.getAction() == null) {
            return;
        }
        final PendingResult result = goAsync();
        final PeripheralTask task = new PeripheralTask(this, intent, appContext, prefs, intent.getAction());
        new Thread(() -> {
            try {
                task.run();
            } finally {
                result.finish();
            }
        }).start();
    }

    public static void handleIntent(Context context, PrefsRepository prefs, Intent intent, String action) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        boolean connected = BluetoothDevice.ACTION_ACL_CONNECTED.equals(action);
        if (!connected && !BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            return;
        }
        new PeripheralDatabase(context).savePeripheral(new ContainerPeripheral(device.getName(), device.getAddress(), connected,
                System.currentTimeMillis(), TimeUtils.now()));
    }
}
