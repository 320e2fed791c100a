/*
 * Callable that opens 4S setup from the given activity, in passphrase-and-needed-secrets-reset
 * mode, through its navigator.
 */
package im.vector.app.features.home

import im.vector.app.core.platform.VectorBaseActivity
import im.vector.app.features.crypto.recover.SetupMode

object HomeActivityHandleCantVerify : (VectorBaseActivity<*>) -> Unit {
    override fun invoke(it: VectorBaseActivity<*>) {
        it.navigator.open4SSetup(it, SetupMode.PASSPHRASE_AND_NEEDED_SECRETS_RESET)
    }
}
