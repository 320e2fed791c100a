package org.gallarel.android.sdk.internal.session.call

/**
 * The session's holder of its active calls, as its graph's factory (`app.di.services.ActiveCallHandlerFactory`)
 * makes one; the calls in the build are held by the app's `WebRtcCallManager`, and nothing in the tree calls a member
 * of this one.
 */
class ActiveCallHandler
