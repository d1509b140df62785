package hauler;

import android.os.AsyncTask;
import android.util.SparseBooleanArray;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The main request processor. Accepts requests and delivers results via callbacks.
 */
public class Hauler {
    /**
     * Markers start at 1 because incrementAndGet runs before the first use. 0 therefore means
     * "never marked" in Request.getMarkerString.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Holds markers cancelled but not yet delivered. onPostExecute removes each entry once its set
     * finishes.
     */
    public static final SparseBooleanArray cancelledIds = new SparseBooleanArray();

    public static SparseBooleanArray getCancelledIds() {
        return cancelledIds;
    }

    /**
     * Cancels a request based on the provided marker. Only affects asynchronous requests, whose results are then not delivered.
     *
     * @param marker the marker for the request
     */
    public static void cancel(int marker) {
        // The requests keep running in the background; only delivery of the result to the callback
        // is skipped.
        cancelledIds.put(marker, true);
    }

    /**
     * Simple helper method for issuing a set of requests, processing them in order until a valid result is retrieved or all requests have been
     * exhausted.
     *
     * @param parser   the {@link Parser} to use during {@link Request#execute(Parser)}
     * @param requests the requests to execute
     * @param <T>      the type of the result
     * @return the {@link Response}
     */

    public static <T> Response get(Parser parser, Request... requests) {
        // Collects the request info of every attempt, so a total failure reports each source's
        // error in order. An empty or null array yields a single IllegalArgumentException entry.
        Response lastFailure = new Response();
        if (requests == null || requests.length == 0) {
            lastFailure.addRequestInfo(new RequestInfo2("Hauler", new IllegalArgumentException("no requests provided")));
            return lastFailure;
        }
        for (Request request : requests) {
            Response response = request.execute(parser);
            // Injected before the success check, so the winning attempt's info also lands in
            // lastFailure. That copy is dropped once the success returns.
            lastFailure.inject(response);

            // return on first successful response
            if (response != null && response.isSuccess()) {
                return response;
            }
        }
        return lastFailure;
    }

    /**
     * Issue an async request. Returns the marker for the execution which can be used to cancel the request. Requests provided here will be assigned a
     * distinct number that can be used to cancel the entire set.
     *
     * @param callback the {@link ResultCallback} to deliver results on
     * @param parser   the {@link Parser} to use during {@link Request#execute(Parser)}
     * @param requests the requests that should be executed
     * @param <T>      the type of data expected
     * @return the marker associated with this request set
     */
    public static <T> int request(final ResultCallback callback, final Parser parser, final Request... requests) {
        final int requestId = requestCounter.incrementAndGet();
        if (requests != null) {
            for (Request request : requests) {
                request.setMarker(requestId);
            }
        }

        new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... voids) {
                // Runs on a pool thread, as HurlRequest.fetch requires, since it rejects the main
                // thread.
                return Hauler.get(parser, requests);
            }

            @Override
            protected void onPostExecute(Response response) {
                // Checked on the main thread after the work is done. A cancel arriving after this
                // point has no effect.
                boolean wasCancelled = getCancelledIds().get(requestId);
                if (callback != null && !wasCancelled) {
                    callback.onResult(response);
                }
                // discard any marker for this id so there isn't a memory leak
                getCancelledIds().delete(requestId);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Returned immediately, before any request has run.
        return requestId;
    }

}
