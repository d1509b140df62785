package ad.result;

import com.obleno.core.ads.n_2;

import java.util.concurrent.Phaser;

import callback.Callback;

public final class CallbackPhaser extends Phaser {
    public final Callback onAdvanceCallback;
    @Override
    public final boolean onAdvance(int phase, int registeredParties) {
        // A true result terminates the phaser; a null result fails on unboxing.
        return (Boolean) this.onAdvanceCallback.invoke();
    }

    public CallbackPhaser(n_2 onAdvanceCallback) {
        super();
        this.onAdvanceCallback = onAdvanceCallback;
    }
}
