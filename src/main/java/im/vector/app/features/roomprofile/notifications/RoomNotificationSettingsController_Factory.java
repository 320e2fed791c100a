/*
 * Supplies RoomNotificationSettingsController objects to Dagger. The factory is one shared object,
 * while get builds a new controller on each call because the controller takes no dependencies.
 */
package im.vector.app.features.roomprofile.notifications;

import dagger.internal.Factory;

public final class RoomNotificationSettingsController_Factory implements Factory<RoomNotificationSettingsController> {

    /**
     * The holder class is loaded, and INSTANCE built, on the first create() call.
     */
    public static final class InstanceHolder {
        private static final RoomNotificationSettingsController_Factory INSTANCE = new RoomNotificationSettingsController_Factory();

        private InstanceHolder() {
        }
    }

    public static RoomNotificationSettingsController_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RoomNotificationSettingsController newInstance() {
        return new RoomNotificationSettingsController();
    }

    @Override
    public RoomNotificationSettingsController get() {
        return newInstance();
    }
}
