/*
 * Callable that asks the given activity's navigator to wait for session verification.
 */
package im.vector.app.features.home

import im.vector.app.core.platform.VectorBaseActivity

object HomeActivityHandleCrossSigningInvalidated : (VectorBaseActivity<*>) -> Unit {
    override fun invoke(it: VectorBaseActivity<*>) {
        it.navigator.waitSessionVerification(it)
    }
}
