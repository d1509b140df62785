package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.servicelayer.serialisable.consumption.RetrofitConsumption;

/** Consumptions the app reported, with whether they were uploaded (state 1) or not yet (0). */
public final class ConsumptionWriter {
    private static final String KIND = "consumption";
    public final Context context;

    public ConsumptionWriter(Context context) {
        this.context = context;
    }

    public void setUploaded(RetrofitConsumption consumption, boolean uploaded) {
        DatabaseSetup.put(context, KIND, consumption.getId(), new Gson().toJson(consumption), System.currentTimeMillis(), uploaded ? 1 : 0);
    }
}
