package api;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.servicelayer.retrofit.ServiceLayerApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service-layer client for the host the app configured (ClientConfiguration's client
 * API, kept in the prefs as CLIENT_API). A bare host is reached over https; a value with a scheme
 * is used as it is.
 */
public final class ServiceClientProvider {
    private static ServiceClientProvider current;

    public final String baseUrl;
    public final ServiceLayerApi service;

    private ServiceClientProvider(String baseUrl) {
        this.baseUrl = baseUrl;
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServiceLayerApi.class);
    }

    public static synchronized ServiceClientProvider get(PrefsRepository prefs) {
        String host = prefs.getClientApi();
        String url = host.contains("://") ? host : "https://" + host;
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (current == null || !current.baseUrl.equals(url)) {
            current = new ServiceClientProvider(url);
        }
        return current;
    }
}
