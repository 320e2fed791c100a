package im.vector.app.features.call.conference

import app.time.Clock
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.call.conference.jwt.JitsiJWTFactory
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.features.themes.ThemeProvider
import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/**
 * Jitsi conferences of the session's rooms: the server's Jitsi settings (raw well-known), the user's theme and
 * language, and the tokens a conference asks for.
 */
class JitsiService(
        private val session: Session,
        private val rawService: RawService,
        private val stringProvider: StringProvider,
        private val themeProvider: ThemeProvider,
        private val jitsiJWTFactory: JitsiJWTFactory,
        private val clock: Clock,
        private val vectorLocale: VectorLocaleProvider
)
