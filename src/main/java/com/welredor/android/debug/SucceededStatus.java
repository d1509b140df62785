/*
 * Operation status that always reports the fixed text "Succeeded", exposed through one shared
 * instance that callers can reuse.
 */
package com.welredor.android.debug;

public final class SucceededStatus implements OperationStatus {

    public static final SucceededStatus INSTANCE = new SucceededStatus();

    public static final String SUCCEEDED_STATUS;

    static {
        SUCCEEDED_STATUS = "Succeeded";
    }

    @Override
    public String getStatusString() {
        return SUCCEEDED_STATUS;
    }
}
