package im.vector.app.features.call.transfer

import app.errors.ErrorDescriber
import app.ui.binding.ActivitySimpleBinding

/**
 * The screen that transfers a call to another user or number.
 */
class CallTransferActivity : Hilt_CallTransferActivity<ActivitySimpleBinding>() {

    lateinit var errorFormatter: ErrorDescriber

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)
}
