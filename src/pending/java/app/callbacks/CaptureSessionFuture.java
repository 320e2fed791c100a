/*
 * Builds the still-capture future for one batch of capture configs. A fresh
 * CapturePipeline.Pipeline is made from the owner's capture pipeline, and focus, torch or AE
 * pre-capture tasks are queued on it. An optional wait for a result, a pre-capture step, a
 * result-wait step and a submit step are then chained on the pipeline executor. CompletionStep is
 * attached as a listener, and the returned future is shielded from cancellation.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.internal.ImplicitState;

public final class CaptureSessionFuture implements futures.AsyncFunction {

    /**
     * Supplies the capturePipeline whose mode, executor, quirks and torch state seed each new
     * pipeline.
     */
    public final CameraControlImpl owner;
    public final List sessions;

    /**
     * stage 0 adds a focus task. captureId goes to the torch or pre-capture task and to the
     * pre-capture and submit steps. afMode 1 forces the torch path.
     */
    public final int stage;
    public final int captureId;
    public final int afMode;
    public CaptureSessionFuture(CameraControlImpl cameraControl, ArrayList list, int stage, int captureId, int afMode) {
        this.owner = cameraControl;
        this.sessions = list;

        this.stage = stage;
        this.captureId = captureId;
        this.afMode = afMode;
    }

    @Override
    public final concurrent.ListenableFuture apply(Object obj) {
        CaptureSessionFuture self = this;
        CameraControlImpl cameraControl = self.owner;
        List list = self.sessions;
        int stage = self.stage;
        int captureId = self.captureId;
        int afMode = self.afMode;
        Void unused = (Void) obj;
        CapturePipeline pipeline = cameraControl.capturePipeline;
        // One ImplicitState per call. The pipeline and the AE pre-capture task receive the same
        // object.
        ImplicitState implicitState = new ImplicitState(pipeline.cameraQuirks);
        CapturePipeline.Pipeline captureTasks = new CapturePipeline.Pipeline(pipeline.captureMode, pipeline.executor, pipeline.cameraControl, pipeline.legacyQuirk, implicitState);
        if (stage == 0) {
            CapturePipeline.FocusTask focusTask = new CapturePipeline.FocusTask(pipeline.cameraControl);
            captureTasks.tasks.add(focusTask);
        }
        // Takes the torch path when the torch is already enabled, captureMode is 3 or afMode is 1.
        // For example, torch off with captureMode 1 and afMode 0 queues the AE pre-capture task
        // instead.
        boolean useTorch = (pipeline.torchState.enabled || pipeline.captureMode == 3 || afMode == 1) ? true : false;
        if (useTorch) {
            CapturePipeline.TorchTask torchTask = new CapturePipeline.TorchTask(pipeline.cameraControl, captureId);
            captureTasks.tasks.add(torchTask);
        } else {
            CapturePipeline.AePreCaptureTask preCaptureTask = new CapturePipeline.AePreCaptureTask(pipeline.cameraControl, captureId, implicitState);
            captureTasks.tasks.add(preCaptureTask);
        }
        concurrent.ListenableFuture future = futures.FutureUtils.immediateFuture(null);
        if (!captureTasks.tasks.isEmpty()) {
            concurrent.ListenableFuture resultFuture;
            // With the quirk enabled, the chain first waits on the future of a ResultListener
            // added to the camera control. Otherwise it starts from a completed future.
            if (captureTasks.quirk.isEnabled()) {
                CapturePipeline.ResultListener resultListener = new CapturePipeline.ResultListener(0L, null);
                captureTasks.control.addCaptureResultListener(resultListener);
                resultFuture = resultListener.future;
            } else {
                resultFuture = futures.FutureUtils.immediateFuture(null);
            }
            futures.FutureChain resultChain = futures.FutureChain.from(resultFuture);
            Executor executor = captureTasks.executor;
            PreCaptureStep preCaptureStep = new PreCaptureStep(captureTasks, captureId);
            futures.FutureChain preCaptureChain = resultChain.transformAsync(preCaptureStep, executor);
            Executor executor1 = captureTasks.executor;
            ResultWaitStep resultWaitStep = new ResultWaitStep(captureTasks);
            futures.FutureChain waitChain = preCaptureChain.transformAsync(resultWaitStep, executor1);

            future = waitChain;
        }
        Executor executor2 = captureTasks.executor;
        SubmitStep submitStep = new SubmitStep(captureTasks, list, captureId);


        // Submission starts only after the pre-capture and result-wait steps finish, or at once
        // when no tasks were queued.
        futures.FutureChain submitChain = futures.FutureChain.from(future).transformAsync(submitStep, executor2);

        Executor executor3 = captureTasks.executor;
        CompletionStep completionStep = new CompletionStep(captureTasks, 0);
        // A listener rather than a transform, so CompletionStep runs whether submission succeeds,
        // fails or is cancelled.
        submitChain.addListener(completionStep, executor3);

        // Cancelling the returned future does not cancel submitChain.
        concurrent.ListenableFuture result = futures.FutureUtils.nonCancellationPropagating(submitChain);

        return result;
    }
}
