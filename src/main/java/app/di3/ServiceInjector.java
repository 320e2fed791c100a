/*
 * Injects each of six Android services with dependencies read from one AppComponent, which is its
 * only state; ServiceBuilder.build() makes a new ServiceInjector on each call and passes it only
 * the app component. Each inject method fills the target's members, some by direct field writes
 * and some through static MembersInjector methods. Values come from the component's getters, from
 * its provider fields through get(), or from objects built on the spot. Whether two services share
 * one dependency instance is decided by the component's providers, not here.
 */
package app.di3;

import app.time.NoOpClock;
import im.vector.app.core.services.CallAndroidService;
import im.vector.app.core.services.VectorSyncAndroidService;
import im.vector.app.features.call.webrtc.ScreenCaptureAndroidService;
import im.vector.app.features.call.webrtc.ScreenCaptureAndroidService_MembersInjector;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.location.live.GetLiveLocationShareSummaryUseCase;
import im.vector.app.features.location.live.tracking.LocationSharingAndroidService;
import im.vector.app.features.location.live.tracking.LocationSharingAndroidService_MembersInjector;
import im.vector.app.features.redaction.CheckIfEventIsRedactedUseCase;
import im.vector.app.features.start.StartAppAndroidService;
import im.vector.app.features.start.StartAppAndroidService_MembersInjector;
import im.vector.app.push.fcm.VectorFirebaseMessagingService;

import kotlinx.coroutines.GlobalScope;


/**
 * Extending ServiceInjectorBase makes this the ServiceComponent that Hilt receives, and obliges it
 * to implement the six inject methods declared there.
 */
public final class ServiceInjector extends ServiceInjectorBase {

    public final AppComponent component;

    public ServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void injectVectorFirebaseMessagingService(VectorFirebaseMessagingService vectorFirebaseMessagingService) {
        vectorFirebaseMessagingService.googleFcmHelper = component.getGoogleFcmHelper();
        vectorFirebaseMessagingService.vectorPreferences = component.getVectorPreferences();
        vectorFirebaseMessagingService.activeSessionHolder = component.activeSessionHolder.get();
        vectorFirebaseMessagingService.pushNotificationFactory = component.getPushNotificationFactory();
        vectorFirebaseMessagingService.vectorPushHandler = component.getVectorPushHandler();
        vectorFirebaseMessagingService.unifiedPushHelper = component.getUnifiedPushHelper();
        vectorFirebaseMessagingService.buildMeta = component.buildMeta.get();
    }

    @Override
    public final void injectCallAndroidService(CallAndroidService callAndroidService) {
        callAndroidService.notificationUtils = component.notificationUtils.get();
        callAndroidService.webRtcCallManager = component.webRtcCallManager.get();
        // The provider's value is cast to AvatarRenderer; a provider yielding another type fails
        // here with ClassCastException.
        callAndroidService.avatarRenderer = (AvatarRenderer) component.avatarRenderer.get();
        callAndroidService.popupAlertManager = component.popupAlertManager.get();
    }

    @Override
    public final void injectVectorSyncAndroidService(VectorSyncAndroidService vectorSyncAndroidService) {
        vectorSyncAndroidService.notificationUtils = component.notificationUtils.get();
        vectorSyncAndroidService.matrix = component.matrix.get();
        // Each injection gets its own new NoOpClock instead of a shared instance.
        vectorSyncAndroidService.clock = new NoOpClock();
    }

    @Override
    public final void injectLocationSharingAndroidService(LocationSharingAndroidService locationSharingAndroidService) {
        LocationSharingAndroidService_MembersInjector.injectLiveLocationNotificationBuilder(locationSharingAndroidService, component.liveLocationNotificationBuilder.get());
        LocationSharingAndroidService_MembersInjector.injectLocationTracker(locationSharingAndroidService, component.locationTracker.get());
        LocationSharingAndroidService_MembersInjector.injectActiveSessionHolder(locationSharingAndroidService, component.activeSessionHolder.get());
        // Each use case is created new for this injection, and each wraps the session returned by
        // its own getActiveSession() call at injection time.
        LocationSharingAndroidService_MembersInjector.injectGetLiveLocationShareSummaryUseCase(locationSharingAndroidService, new GetLiveLocationShareSummaryUseCase(component.getActiveSession()));
        LocationSharingAndroidService_MembersInjector.injectCheckIfEventIsRedactedUseCase(locationSharingAndroidService, new CheckIfEventIsRedactedUseCase(component.getActiveSession()));
    }

    @Override
    public final void injectScreenCaptureAndroidService(ScreenCaptureAndroidService screenCaptureAndroidService) {
        ScreenCaptureAndroidService_MembersInjector.injectNotificationUtils(screenCaptureAndroidService, component.notificationUtils.get());
        // As with the sync service, every injection creates a fresh NoOpClock.
        ScreenCaptureAndroidService_MembersInjector.injectClock(screenCaptureAndroidService, new NoOpClock());
    }

    @Override
    public final void injectStartAppAndroidService(StartAppAndroidService startAppAndroidService) {
        // GlobalScope.INSTANCE is the process-wide coroutine scope, so it is not bound to this
        // service's lifetime.
        StartAppAndroidService_MembersInjector.injectGlobalScope(startAppAndroidService, GlobalScope.INSTANCE);
        StartAppAndroidService_MembersInjector.injectNotificationUtils(startAppAndroidService, component.notificationUtils.get());
        StartAppAndroidService_MembersInjector.injectActiveSessionHolder(startAppAndroidService, component.activeSessionHolder.get());
    }
}
