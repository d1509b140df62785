package tasks;

import android.content.Context;

import api.ConsumptionListener;
import api.FrameworkHelper;
import api.NamedCallback;
import api.ProcessJob;
import api.ServiceClientProvider;

import app.prefs.PrefsRepository;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrilor.serendipity.api.SerendipityError;
import com.norrilor.serendipity.api.SerendipityListener;
import com.norrilor.serendipity.api.consumption.Consumption;
import com.norrilor.serendipity.internal.servicelayer.retrofit.request.RequestServiceLayer;
import com.norrilor.serendipity.internal.servicelayer.serialisable.consumption.RetrofitConsumption;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import listener.Listener;

import retrofit2.Call;

import storage.ConsumptionWriter;
import storage.SyncLocks;

import util.DatabaseFiles;
import util.TimeUtils;

/**
 * Stores a consumption the app reported and posts it to the service layer, telling the app's
 * listener how it went.
 */
public final class ConsumptionRunnable implements Runnable {
    public final PrefsRepository prefs;
    public final SerendipityListener listener;
    public final Context context;
    public final Consumption consumption;

    public ConsumptionRunnable(PrefsRepository prefs, SerendipityListener listener, Context context, Consumption consumption) {
        this.prefs = prefs;
        this.listener = listener;
        this.context = context;
        this.consumption = consumption;
    }

    @Override
    public void run() {
        if (!prefs.isUserConsentGranted()) {
            fail(SerendipityError.CONSENT_NOT_GRANTED, "Serendipity is not enabled");
            return;
        }
        if (!prefs.isFrameworkRegistered() || prefs.getFrameworkData() == null) {
            fail(SerendipityError.NOT_INITIALISED, "Serendipity is not initialised");
            return;
        }
        JsonObject metadata = consumption.getMetadata() == null ? new JsonObject()
                : JsonParser.parseString(consumption.getMetadata().toString()).getAsJsonObject();
        final RetrofitConsumption record = new RetrofitConsumption(UUID.randomUUID().toString(), consumption.getMediaId(),
                consumption.getAction().name().toLowerCase(Locale.ROOT), consumption.getDelivery().name().toLowerCase(Locale.ROOT),
                TimeUtils.toIsoString(consumption.getDate().getTime()), consumption.getDuration(), consumption.getPosition(), metadata);
        synchronized (SyncLocks.CONSUMPTION) {
            new ConsumptionWriter(context).setUploaded(record, false);
        }
        if (!FrameworkHelper.isLockDownExpired(context, prefs)) {
            fail(SerendipityError.NOT_INITIALISED, "Serendipity is offline or backing off");
            return;
        }
        ProcessJob job = new ProcessJob(context, prefs);
        RequestServiceLayer body = new RequestServiceLayer(job.frameworkData.getClientId(), job.frameworkData.getFrameworkId(),
                DatabaseFiles.getDeviceId(context), DatabaseFiles.getInstallId(context), prefs.getConfigVersion(),
                prefs.getConfigRevision(), context.getPackageName());
        body.setTimestamp(TimeUtils.toIsoString(System.currentTimeMillis()));
        ArrayList<RetrofitConsumption> consumptions = new ArrayList<>();
        consumptions.add(record);
        body.setConsumptions(consumptions);
        Call call = ServiceClientProvider.get(prefs).service.post2ServiceLayer(job.frameworkData.getAuthenticationToken(), body, "core", "consumption");
        final ConsumptionListener stored = new ConsumptionListener(job, record);
        call.enqueue(new NamedCallback(job, "consumption", new Gson(), new Listener() {
            @Override
            public void onSuccess() {
                stored.onSuccess();
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailed() {
                stored.onFailed();
                fail(SerendipityError.NETWORK_ERROR, "The consumption was not sent");
            }
        }, call.request().url().toString()));
    }

    private void fail(SerendipityError error, String message) {
        if (listener != null) {
            listener.onError(error, message);
        }
    }
}
