package inappmessaging;

/** Turns Firebase in-app messages on or off, as the app's feature flag says. */
public interface InAppMessagingHandler {
    void enableMessages(boolean enabled);
}
