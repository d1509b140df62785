package app.config;

/** A config interceptor that AppConfigFacade keeps; the app registers none. */
public interface Interceptor {

    /**
     * Called with the facade's config, which may be null, before get() returns it and before a
     * request's callback runs. It may change the config's fields.
     */
    void intercept(Object config);
}
