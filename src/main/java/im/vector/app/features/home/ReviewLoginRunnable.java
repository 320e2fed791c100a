/*
 * Defers the "review_login" unknown-device action: when run, it passes the fragment, device state
 * and device info captured at construction to HomeDetailFragment's static handler.
 */
package im.vector.app.features.home;

import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo;

public final class ReviewLoginRunnable implements Runnable {
    public final HomeDetailFragment fragment;
    public final UnknownDevicesState state;
    public final DeviceInfo deviceInfo;

    public ReviewLoginRunnable(HomeDetailFragment fragment, UnknownDevicesState state, DeviceInfo info) {
        this.fragment = fragment;
        this.state = state;
        this.deviceInfo = info;
    }

    @Override
    public final void run() {
        HomeDetailFragment.onUnknownDeviceAction(this.fragment, "review_login", this.state, this.deviceInfo);
    }
}
