package hauler;

/**
 * RequestInfo of a named source (cache, assets, a facade) with the error it failed with, if any.
 */
public class RequestInfo2 implements RequestInfo {
    public final String source;
    public final Throwable error;

    public RequestInfo2(String source, Throwable error) {
        this.source = source;
        this.error = error;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "RequestInfo{source=" + source + ", error=" + error + '}';
    }
}
