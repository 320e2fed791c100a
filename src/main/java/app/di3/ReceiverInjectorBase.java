/*
 * Gathers application-wide contracts into one abstract type with no members. These are the
 * injector interfaces for the SMS and MMS state receivers (backfill results, default SMS app, and
 * sent, received and marked-read events), the push and notification receivers, AppInjector for the
 * application, and Hilt's entry points for building activity-retained and service components.
 * Because it includes AppInjector, a concrete subclass used as the application component passes
 * the cast in HiltBaseApplication.onCreate.
 */
package app.di3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import im.vector.app.core.di.SingletonEntryPoint;
import im.vector.app.core.pushers.VectorUnifiedPushMessagingReceiver_GeneratedInjector;
import im.vector.app.features.notifications.NotificationBroadcastReceiver_GeneratedInjector;

import app.sync.state.BackfillFailedInjector;
import app.sync.state.BackfillSuccessInjector;
import app.sync.state.BeeperDefaultSmsAppInjector;
import app.sync.state.MmsReceivedInjector;
import app.sync.state.MmsSentInjector;
import app.sync.state.SmsChatMarkedAsReadInjector;
import app.sync.state.SmsReceivedInjector;
import app.sync.state.SmsSentInjector;

abstract
public class ReceiverInjectorBase
    implements BackfillFailedInjector,
        BackfillSuccessInjector,
        BeeperDefaultSmsAppInjector,
        MmsReceivedInjector,
        MmsSentInjector,
        SmsChatMarkedAsReadInjector,
        SmsReceivedInjector,
        SmsSentInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent,
        AppInjector,
        DaggerViewModelBase.ComponentEntryPoint,
        SingletonEntryPoint,
        VectorUnifiedPushMessagingReceiver_GeneratedInjector,
        NotificationBroadcastReceiver_GeneratedInjector
{

}
