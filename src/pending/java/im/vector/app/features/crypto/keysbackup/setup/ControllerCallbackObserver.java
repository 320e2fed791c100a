/*
 * Dispatches each changed value by kind. For kinds 0 and 1 the target is treated as a callback and
 * passed to a screen's static handler; for any other kind it is cast to v_2.a_2 and n is called on
 * it with the value.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.callbacks.v_2;

// Forwards each observed value to the handler selected by kind.
public final class ControllerCallbackObserver implements Observer {
    public final int kind;
    public final Object target;

    public ControllerCallbackObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                KeysBackupSetupActivity.dispatchObservedValue((Function1) this.target, obj);
                return;
            case 1:
                KeysBackupSetupStep2Fragment.dispatchObservedValue((Function1) this.target, obj);
                return;
            // The target's type is checked only at run time: a target that is not a v_2.a_2 throws
            // ClassCastException here, as does a non-Function1 target in the first two branches.
            default:
                ((v_2.a_2) this.target).n(obj);
                return;
        }
    }
}
