/*
 * Sets the three injectable fields of StartAppAndroidService: global coroutine scope, notification
 * helper and active-session holder. The values come from providers passed to the constructor.
 * injectMembers asks each provider once per call and assigns the results through the static inject
 * methods. Those methods can also be called on their own to set a single field, for example in a
 * test.
 */
package im.vector.app.features.start;

import dagger.MembersInjector;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.notifications.NotificationUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StartAppAndroidService_MembersInjector implements MembersInjector<StartAppAndroidService> {
    private final Provider<ActiveSessionHolder> activeSessionHolderProvider;
    private final Provider<CoroutineScope> globalScopeProvider;
    private final Provider<NotificationUtils> notificationUtilsProvider;

    /**
     * The parameter order here is scope, notifications, then session holder, which differs from
     * the field declaration order. create uses the same order, so callers must match it.
     */
    public StartAppAndroidService_MembersInjector(Provider<CoroutineScope> globalScopeProvider, Provider<NotificationUtils> notificationUtilsProvider, Provider<ActiveSessionHolder> activeSessionHolderProvider) {
        this.globalScopeProvider = globalScopeProvider;
        this.notificationUtilsProvider = notificationUtilsProvider;
        this.activeSessionHolderProvider = activeSessionHolderProvider;
    }

    public static MembersInjector<StartAppAndroidService> create(Provider<CoroutineScope> globalScopeProvider, Provider<NotificationUtils> notificationUtilsProvider, Provider<ActiveSessionHolder> activeSessionHolderProvider) {
        return new StartAppAndroidService_MembersInjector(globalScopeProvider, notificationUtilsProvider, activeSessionHolderProvider);
    }

    @Override
    public void injectMembers(StartAppAndroidService startAppAndroidService) {
        // Fields are assigned in this order. If a provider throws, the fields after it keep
        // whatever values they had before.
        injectGlobalScope(startAppAndroidService, this.globalScopeProvider.get());
        injectNotificationUtils(startAppAndroidService, this.notificationUtilsProvider.get());
        injectActiveSessionHolder(startAppAndroidService, this.activeSessionHolderProvider.get());
    }

    public static void injectGlobalScope(StartAppAndroidService startAppAndroidService, CoroutineScope globalScope) {
        startAppAndroidService.globalScope = globalScope;
    }

    public static void injectNotificationUtils(StartAppAndroidService startAppAndroidService, NotificationUtils notificationUtils) {
        startAppAndroidService.notificationUtils = notificationUtils;
    }

    public static void injectActiveSessionHolder(StartAppAndroidService startAppAndroidService, ActiveSessionHolder activeSessionHolder) {
        startAppAndroidService.activeSessionHolder = activeSessionHolder;
    }
}
