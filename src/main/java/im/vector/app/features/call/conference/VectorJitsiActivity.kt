package im.vector.app.features.call.conference

import app.ui.binding.ActivitySimpleBinding

/**
 * The screen of a Jitsi conference.
 */
class VectorJitsiActivity : Hilt_VectorJitsiActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)
}
