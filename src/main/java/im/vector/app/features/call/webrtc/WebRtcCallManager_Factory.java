/*
 * Creates WebRtcCallManager instances for the dependency graph. The factory keeps five Providers.
 * Each get calls every provider once, in constructor order, and passes the results to newInstance,
 * which calls the WebRtcCallManager constructor. A new manager is built on every get, and this
 * factory itself never caches one.
 */
package im.vector.app.features.call.webrtc;

import android.content.Context;

import im.vector.app.core.pushers.UnifiedPushHelper;
import im.vector.app.features.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di3.ActiveSessionDataSource;

public final class WebRtcCallManager_Factory implements Factory<WebRtcCallManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ActiveSessionDataSource> activeSessionDataSourceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UnifiedPushHelper> unifiedPushHelperProvider;

  private final Provider<VoipConfig> voipConfigProvider;

  public WebRtcCallManager_Factory(Provider<Context> contextProvider,
      Provider<ActiveSessionDataSource> activeSessionDataSourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UnifiedPushHelper> unifiedPushHelperProvider,
      Provider<VoipConfig> voipConfigProvider) {
    this.contextProvider = contextProvider;
    this.activeSessionDataSourceProvider = activeSessionDataSourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.unifiedPushHelperProvider = unifiedPushHelperProvider;
    this.voipConfigProvider = voipConfigProvider;
  }

  @Override
  public WebRtcCallManager get() {
    // Providers are asked in argument order (Context, ActiveSessionDataSource, AnalyticsTracker,
    // UnifiedPushHelper, VoipConfig), so any side effects of one get happen before the next; an
    // exception from any of them stops the manager from being built.
    return newInstance(contextProvider.get(), activeSessionDataSourceProvider.get(), analyticsTrackerProvider.get(), unifiedPushHelperProvider.get(), voipConfigProvider.get());
  }

  public static WebRtcCallManager_Factory create(Provider<Context> contextProvider,
      Provider<ActiveSessionDataSource> activeSessionDataSourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UnifiedPushHelper> unifiedPushHelperProvider,
      Provider<VoipConfig> voipConfigProvider) {
    return new WebRtcCallManager_Factory(contextProvider, activeSessionDataSourceProvider, 
        analyticsTrackerProvider, unifiedPushHelperProvider, voipConfigProvider);
  }

  /**
   * Static so a caller holding all five dependencies can build a manager without Providers; the
   * arguments reach the constructor in the same order.
   */
  public static WebRtcCallManager newInstance(Context context,
      ActiveSessionDataSource activeSessionDataSource, AnalyticsTracker analyticsTracker,
      UnifiedPushHelper unifiedPushHelper, VoipConfig voipConfig) {
    return new WebRtcCallManager(context, activeSessionDataSource, analyticsTracker, unifiedPushHelper, voipConfig);
  }
}
