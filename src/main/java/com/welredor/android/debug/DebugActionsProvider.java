package com.welredor.android.debug;

import kotlinx.coroutines.flow.Flow;

public interface DebugActionsProvider {

    /**
     * Exposes debug actions as a Flow, and the element type is not declared here.
     */
    Flow getDebugActions();
}
