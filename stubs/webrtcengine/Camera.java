// Stand-in for the device's cameras, beside the stand-in for WebRTC's native engine (see Engine.java): WebRTC's Camera2
// capturer opens android.hardware.camera2's devices, which give no frames on the JVM. A front and a back camera
// (ShadowCamera2Enumerator names them); the capturer of either gives frames of one solid colour at the size and rate
// asked, on the capture thread, to its observer (a video source), until it is stopped; it switches to the other camera.
// The frames are paced by the wall clock (a timer thread), not by the capture thread's looper.
package webrtcengine;

import android.content.Context;
import android.os.Handler;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.JavaI420Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class Camera implements CameraVideoCapturer {
    static final String FRONT = "0";
    static final String BACK = "1";
    /** The frames' colour (a green), as luma and the two chroma planes' values. */
    private static final byte Y = (byte) 145, U = (byte) 54, V = (byte) 34;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "camera-timer");
        thread.setDaemon(true);
        return thread;
    });

    private String name;
    private final CameraEventsHandler events;
    private Handler thread;
    private CapturerObserver observer;
    private int width;
    private int height;
    private long interval;
    private boolean capturing;
    private ScheduledFuture<?> frames;
    private boolean firstFrame;

    Camera(String name, CameraEventsHandler events) {
        this.name = name;
        this.events = events;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.thread = helper.getHandler();
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        thread.post(() -> {
            setFormat(width, height, framerate);
            if (capturing) return;
            capturing = true;
            firstFrame = true;
            if (events != null) events.onCameraOpening(name);
            observer.onCapturerStarted(true);
            schedule();
        });
    }

    private void schedule() {
        if (frames != null) frames.cancel(false);
        frames = TIMER.scheduleAtFixedRate(() -> thread.post(this::capture), 0, interval, TimeUnit.MILLISECONDS);
    }

    private void setFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.interval = 1000L / Math.max(framerate, 1);
    }

    /** Gives one frame of the colour. */
    private void capture() {
        if (!capturing) return;
        int chromaWidth = (width + 1) / 2, chromaHeight = (height + 1) / 2;
        VideoFrame frame = new VideoFrame(JavaI420Buffer.wrap(width, height, plane(width * height, Y), width,
                plane(chromaWidth * chromaHeight, U), chromaWidth, plane(chromaWidth * chromaHeight, V), chromaWidth, null), 0, System.nanoTime());
        observer.onFrameCaptured(frame);
        frame.release();
        if (firstFrame && events != null) events.onFirstFrameAvailable();
        firstFrame = false;
    }

    private static ByteBuffer plane(int size, byte value) {
        ByteBuffer plane = ByteBuffer.allocateDirect(size);
        while (plane.hasRemaining()) plane.put(value);
        plane.rewind();
        return plane;
    }

    /** Stops the frames, once they have; returns when stopped. */
    @Override
    public void stopCapture() {
        ThreadUtils.invokeAtFrontUninterruptibly(thread, () -> {
            if (!capturing) return;
            capturing = false;
            frames.cancel(false);
            observer.onCapturerStopped();
            if (events != null) events.onCameraClosed();
        });
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        thread.post(() -> {
            setFormat(width, height, framerate);
            if (capturing) schedule();
        });
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        switchCamera(handler, FRONT.equals(name) ? BACK : FRONT);
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler, String cameraName) {
        thread.post(() -> {
            name = cameraName;
            if (handler != null) handler.onCameraSwitchDone(FRONT.equals(name));
        });
    }
}
