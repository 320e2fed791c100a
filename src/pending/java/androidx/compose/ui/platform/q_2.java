package androidx.compose.ui.platform;

import function.PowerLevelEditor;

/**
 * Adapts a PowerLevelEditor to Runnable, so it can be passed wherever a Runnable is needed.
 */
public final class q_2 implements Runnable {

    public final PowerLevelEditor H;

    public q_2(PowerLevelEditor powerLevelEditor) {
        this.H = powerLevelEditor;
    }

    @Override
    public final void run() {
        PowerLevelEditor powerLevelEditor = this.H;
        // Each run calls invoke() once, on the thread that runs this Runnable.
        powerLevelEditor.invoke();
    }
}
