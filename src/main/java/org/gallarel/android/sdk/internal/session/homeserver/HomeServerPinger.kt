package org.gallarel.android.sdk.internal.session.homeserver

import app.pinger.PingerConfig
import pinger.PingerService

/** Tells whether the chat server answers, as the SDK graph makes it; nothing runs it. */
internal class HomeServerPinger(
        private val pingerConfig: PingerConfig,
        private val pingerService: PingerService
)
