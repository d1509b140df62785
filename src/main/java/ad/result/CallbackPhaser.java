/*
 * A Phaser that hands the phase-advance decision to a callback: when the callback returns true the
 * phaser terminates, and when it returns false the phaser moves on to the next phase.
 */
package ad.result;

import com.obleno.core.ads.ProcessFinalAdTreeLauncher;

import java.util.concurrent.Phaser;

import kotlin.jvm.functions.Function0;

public final class CallbackPhaser extends Phaser {
    public final Function0<Boolean> onAdvanceCallback;
    @Override
    public final boolean onAdvance(int phase, int registeredParties) {
        return (Boolean) this.onAdvanceCallback.invoke();
    }

    public CallbackPhaser(ProcessFinalAdTreeLauncher onAdvanceCallback) {
        super();
        this.onAdvanceCallback = onAdvanceCallback;
    }
}
