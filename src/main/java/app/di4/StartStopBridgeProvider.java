/*
 * Dagger factory that builds no object: it returns the shared StartStopBridge held in that class's
 * static instance field, and fails with an exception if that field is still null.
 */
package app.di4;

import com.fenlavel.sms.StartStopBridge;

public final class StartStopBridgeProvider implements dagger.internal.Factory {
    public static StartStopBridge getStartStopBridge() {
        StartStopBridge startStopBridge = StartStopBridge.instance;
        dagger.internal.Preconditions.checkNotNullFromProvides(startStopBridge);
        return startStopBridge;
    }

    @Override
    public final Object get() {
        return getStartStopBridge();
    }

    /**
     * Holds the one shared factory object, which is created the first time this class is used.
     */
    public static final class InstanceHolder {
        public static final StartStopBridgeProvider INSTANCE = new StartStopBridgeProvider();
    }
}
