package app.di3;

import im.vector.app.features.notifications.NotificationBroadcastReceiver_GeneratedInjector;

import app.sync.state.BackfillFailedInjector;
import app.sync.state.BackfillSuccessInjector;
import app.sync.state.BeeperDefaultSmsAppInjector;
import app.sync.state.MmsReceivedInjector;
import app.sync.state.MmsSentInjector;
import app.sync.state.SmsChatMarkedAsReadInjector;
import app.sync.state.SmsReceivedInjector;
import app.sync.state.SmsSentInjector;

/**
 * Merges the SMS and MMS state injectors, the notification receiver injector and AppInjector into
 * one type. A concrete subclass must implement every method they declare, and HiltBaseApplication
 * relies on the AppInjector part.
 */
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
        ht.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2,
        nt.a_2,
        AppInjector,
        wt.c_2,
        wt.k_2,
        nu.h_2,
        NotificationBroadcastReceiver_GeneratedInjector
{

}
