/*
 * Receives the final Response of an asynchronous request set.
 */
package hauler;

public interface ResultCallback {
    void onResult(Response result);
}
