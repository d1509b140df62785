package initialisation;

import api.ProcessJob;

import com.norrilor.serendipity.internal.servicelayer.enums.FrameworkInitialisationError;

/**
 * State of one start-up run: the framework it runs for, and the last failure any step reported.
 */
public final class InitState {
    private static volatile FrameworkInitialisationError failure;

    public final ProcessJob framework;

    public InitState(ProcessJob framework) {
        this.framework = framework;
    }

    public static void setFailure(FrameworkInitialisationError error) {
        failure = error;
    }
}
