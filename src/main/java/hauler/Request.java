package hauler;

/**
 * Represents a simple request
 */
public abstract class Request {
    /**
     * 0 means unassigned. Hauler.request gives every request in a set the same marker.
     */
    public int marker;

    /**
     * Execute the request and return the response
     *
     * @param parser the {@link Parser} that will be used to parse the result - may or may not be used depending on the Request and/or
     *               source.
     * @param <T>    the type of data being retrieved
     * @return the response
     */
    public abstract <T> Response execute(Parser parser);

    /**
     * Called by the processor when issuing a set of requests through
     * {@link Hauler#request(ResultCallback, Parser, Request...)}
     *
     * @param marker the marker for the request
     */
    public void setMarker(int marker) {
        this.marker = marker;
    }

    public int getMarker() {
        return marker;
    }

    /**
     * Unmarked requests show as "-" in log lines.
     */
    public String getMarkerString() {
        return (marker == 0) ? "-" : String.valueOf(marker);
    }
}
