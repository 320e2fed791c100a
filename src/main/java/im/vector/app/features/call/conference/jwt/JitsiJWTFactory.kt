package im.vector.app.features.call.conference.jwt

import javax.inject.Inject

/**
 * Tokens for Jitsi servers that ask for OpenID authentication. Its callers in the tree only construct
 * it.
 */
class JitsiJWTFactory @Inject constructor()
