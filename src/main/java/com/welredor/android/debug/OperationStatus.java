package com.welredor.android.debug;

/**
 * The outcome of an operation, reported as a status string.
 */
public interface OperationStatus {

    String getStatusString();
}
