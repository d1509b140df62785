package app.config;

/** Marker for the config interceptors that AppConfigFacade keeps; the app registers none. */
public interface Interceptor {
}
