/*
 * Result record for one network attempt: the caught exception, the status code (0 when none was
 * read) and the error body text.
 */
package hauler;

/**
 * Implementation of RequestInfo for HurlRequests.
 */
public class HurlRequestInfo implements RequestInfo {
    public Throwable throwable;
    public int responseCode;
    /**
     * Holds what HurlRequest passed in: the error body string, or null when dumpErrorStream was
     * off or the status was below 400.
     */
    public Object errorResponse;

    public HurlRequestInfo(Throwable throwable, int responseCode, Object errorResponse) {
        this.throwable = throwable;
        this.responseCode = responseCode;
        this.errorResponse = errorResponse;
    }

    @Override
    public Throwable getError() {
        return throwable;
    }

    public Object getErrorResponse() {
        return errorResponse;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "HurlRequestInfo{" +
                "mThrowable=" + throwable +
                ", mResponseCode=" + responseCode +
                ", mErrorResponse=" + errorResponse +
                '}';
    }
}
