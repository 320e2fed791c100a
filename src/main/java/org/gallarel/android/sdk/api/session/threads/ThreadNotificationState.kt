package org.gallarel.android.sdk.api.session.threads

/**
 * Whether a thread has something new for the user, as its row in the thread list holds it. The SDK has no threads,
 * so no state is written and the rows hold none.
 */
enum class ThreadNotificationState
