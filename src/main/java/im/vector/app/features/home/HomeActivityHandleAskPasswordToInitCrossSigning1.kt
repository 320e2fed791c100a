/*
 * Callable that starts the navigator's session-security upgrade from the given activity, flag
 * true.
 */
package im.vector.app.features.home

import im.vector.app.core.platform.VectorBaseActivity

object HomeActivityHandleAskPasswordToInitCrossSigning : (VectorBaseActivity<*>) -> Unit {
    override fun invoke(it: VectorBaseActivity<*>) {
        it.navigator.upgradeSessionSecurity(it, true)
    }
}
