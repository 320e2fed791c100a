// Part of the stand-in for the device's cameras (see Camera.java): WebRTC's Camera2 enumerator lists the stand-in's front
// and back camera and makes their capturers.
package webrtcengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraVideoCapturer;

@Implements(value = Camera2Enumerator.class, isInAndroidSdk = false)
public class ShadowCamera2Enumerator {
    @Implementation
    protected String[] getDeviceNames() {
        return new String[] {Camera.FRONT, Camera.BACK};
    }

    @Implementation
    protected boolean isFrontFacing(String name) {
        return Camera.FRONT.equals(name);
    }

    @Implementation
    protected boolean isBackFacing(String name) {
        return Camera.BACK.equals(name);
    }

    @Implementation
    protected CameraVideoCapturer createCapturer(String name, CameraVideoCapturer.CameraEventsHandler events) {
        return new Camera(name, events);
    }
}
