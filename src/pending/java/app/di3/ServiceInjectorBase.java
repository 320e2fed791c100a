package app.di3;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import im.vector.app.features.call.webrtc.ScreenCaptureAndroidService_GeneratedInjector;
import im.vector.app.features.location.live.tracking.LocationSharingAndroidService_GeneratedInjector;
import im.vector.app.features.start.StartAppAndroidService_GeneratedInjector;

/**
 * Lists the service injector interfaces that ServiceInjector must implement. Adding one here
 * requires a matching method there.
 */
public abstract class ServiceInjectorBase implements GeneratedComponent,
        ServiceComponent,
        qu.c_2,
        qu.j_2,
        ScreenCaptureAndroidService_GeneratedInjector,
        LocationSharingAndroidService_GeneratedInjector,
        StartAppAndroidService_GeneratedInjector,
        fv.c_2
{

}
