package org.gallarel.android.sdk.internal.network

import android.content.Context
import app.factories.NetworkCallbackStrategy
import network.NetworkInfoReceiver

/** Follows the device's network through [networkInfoReceiver], as the SDK graph makes it; nothing runs it. */
internal class FallbackNetworkCallbackStrategy(
        private val context: Context,
        private val networkInfoReceiver: NetworkInfoReceiver
) : NetworkCallbackStrategy
