/*
 * Lists the application-wide objects that code outside Hilt's field injection takes from the
 * singleton component. Hilt generates the implementation, and callers such as Injector and
 * VectorBaseActivity reach it with EntryPointAccessors.fromApplication. Each method returns the
 * component's binding for its return type.
 */
package im.vector.app.core.di

import app.errors.ErrorDescriber
import config.BeeperConfiguration
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.rageshake.BugReporter
import im.vector.app.features.session.SessionListener
import im.vector.app.features.settings.VectorPreferences

/**
 * Singletons that the base screens take from the application's component.
 */
@InstallIn(SingletonComponent::class)
@EntryPoint
interface SingletonEntryPoint {
    fun provideNavigator(): Navigator

    fun provideErrorFormatter(): ErrorDescriber

    fun provideAnalyticsTracker(): AnalyticsTracker

    fun provideActiveSessionHolder(): ActiveSessionHolder

    fun provideBugReporter(): BugReporter

    /**
     * VectorBaseActivity collects this listener's global errors while a screen is resumed, and
     * only when the application is Hilt's generated component manager.
     */
    fun provideSessionListener(): SessionListener

    fun provideAvatarRenderer(): AvatarRenderer

    fun provideGrowthbookConfiguration(): BeeperConfiguration

    fun provideWebRtcCallManager(): WebRtcCallManager

    fun getVectorPreferences(): VectorPreferences
}
