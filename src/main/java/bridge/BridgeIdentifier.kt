/*
 * Wraps a string as a SessionIdentity whose userId is that same string.
 */
package bridge

import app.session.SessionIdentity

class BridgeIdentifier(val value: String) : SessionIdentity {

  override val userId
    get() = value
}
