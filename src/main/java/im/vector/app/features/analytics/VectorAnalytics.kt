package im.vector.app.features.analytics

/**
 * The app's analytics: the tracker that the screens and services are handed.
 */
interface VectorAnalytics : AnalyticsTracker
