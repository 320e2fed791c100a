/*
 * Joins Hilt's ServiceComponent and GeneratedComponent markers with the injector interface of each
 * of six services into one abstract type without members. ServiceInjector supplies the inject
 * methods, so a service added here needs its method there before ServiceInjector compiles.
 */
package app.di3;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import im.vector.app.core.services.CallAndroidService_GeneratedInjector;
import im.vector.app.core.services.VectorSyncAndroidService_GeneratedInjector;
import im.vector.app.features.call.webrtc.ScreenCaptureAndroidService_GeneratedInjector;
import im.vector.app.features.location.live.tracking.LocationSharingAndroidService_GeneratedInjector;
import im.vector.app.features.start.StartAppAndroidService_GeneratedInjector;
import im.vector.app.push.fcm.VectorFirebaseMessagingService_GeneratedInjector;

public abstract class ServiceInjectorBase implements GeneratedComponent,
        ServiceComponent,
        CallAndroidService_GeneratedInjector,
        VectorSyncAndroidService_GeneratedInjector,
        ScreenCaptureAndroidService_GeneratedInjector,
        LocationSharingAndroidService_GeneratedInjector,
        StartAppAndroidService_GeneratedInjector,
        VectorFirebaseMessagingService_GeneratedInjector
{

}
