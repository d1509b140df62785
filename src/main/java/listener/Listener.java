package listener;

/** Told whether an upload went through. */
public interface Listener {
    void onSuccess();

    void onFailed();
}
