package hauler;

/**
 * Wrapper for meta data about a request
 */
public interface RequestInfo {
    /**
     * Gets the error associated with an request/operation.
     *
     * @return the throwable that caused the request to fail. If the request did not fail, the throwable should be null
     */
    public Throwable getError();
}
