/*
 * Lets UI code start, bind to, reattach to and stop the audio service while sharing one connection
 * among several listeners. play starts the service in the foreground and binds to it. The
 * ServiceConnection stores the returned PlayerAdapter and passes the connect and disconnect
 * callbacks to every registered listener. reAttach and stop check the running flag that the
 * service keeps in shared preferences, and removing the last listener unbinds.
 */
package com.sylavel.newskit.frame.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.annimon.stream.Optional;
import com.google.android.exoplayer2.util.Util;

import timber.log.Timber;

import java.util.HashSet;
import java.util.Set;

public class AudioPlayerServiceManager {
    @Nullable
    private Set<ServiceConnectionListener> connectionListeners;

    @Nullable
    private PlayerAdapter playerAdapter;

    private boolean isBound;

    @NonNull
    private final SharedPreferences sharedPreferences;
    private final Context context;

    public AudioPlayerServiceManager(@NonNull final Context context,
                                     @NonNull final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AudioBinder binder = (AudioBinder) service;
            playerAdapter = Optional.ofNullable(binder)
                                    .map(AudioBinder::getPlayerAdapter)
                                    .orElse(null);
            // A null adapter is only logged, and listeners are not told.
            if (playerAdapter != null) {
                if (connectionListeners != null) {
                    for (ServiceConnectionListener listener : connectionListeners) {
                        listener.onAudioServiceConnected(playerAdapter);
                    }
                }
            } else {
                Timber.e("received null PlayerAdapter");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The stored adapter is kept here; only unBindService clears it.
            if (connectionListeners != null) {
                for (ServiceConnectionListener listener : connectionListeners) {
                    listener.onAudioServiceDisconnected();
                }
            }
        }
    };

    private void unBindService() {
        // isBound is set whenever bindService has been called and not yet undone.
        if (isBound) {
            context.unbindService(connection);
            isBound = false;
        }
        playerAdapter = null;
    }

    @MainThread
    public void addServiceConnectionListener(@NonNull ServiceConnectionListener listener) {
        if (connectionListeners == null) {
            connectionListeners = new HashSet<>();
        }
        connectionListeners.add(listener);
    }

    /**
     * Any existing binding is dropped first, so the new intent is bound fresh. Because the service
     * is started before binding, it keeps running after the unbind.
     */
    public void play(Intent intent) {
        if (playerAdapter != null) {
            unBindService();
        }
        Util.startForegroundService(context, intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    public void reAttach(Intent intent, ServiceConnectionListener listener) {
        // When already connected, only the given listener is notified, synchronously. Otherwise
        // binding notifies the registered listeners, so the given listener must be added
        // beforehand to hear about it.
        if (sharedPreferences.getBoolean(AudioPlayerService.IS_AUDIO_SERVICE_RUNNING, false)) {
            if (playerAdapter != null) {
                listener.onAudioServiceConnected(playerAdapter);
            } else {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                isBound = true;
            }
        }
    }

    @MainThread
    public void removeServiceConnectionListener(@NonNull ServiceConnectionListener listener) {
        if (connectionListeners != null) {
            connectionListeners.remove(listener);
            // Unbinding on the last removal lets a bound-only service be destroyed, while a
            // started one keeps running.
            if (connectionListeners.isEmpty()) {
                unBindService();
            }
        }
    }

    public void stop() {
        // The broadcast is sent only when the flag shows a running service; its receiver then
        // stops the player.
        if (sharedPreferences.getBoolean(AudioPlayerService.IS_AUDIO_SERVICE_RUNNING, false)) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(AudioPlayerService.ACTION_STOP_SERVICE));
        }
    }

    public interface ServiceConnectionListener {
        void onAudioServiceConnected(@NonNull PlayerAdapter playerAdapter);

        void onAudioServiceDisconnected();
    }

}
