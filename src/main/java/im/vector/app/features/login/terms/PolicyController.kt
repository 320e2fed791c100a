/*
 * Builds one PolicyItem row per term policy, keyed by its URL. The set of ticked URLs is kept
 * across rebuilds, so boxes stay checked when new data arrives.
 */
package im.vector.app.features.login.terms

import android.widget.CompoundButton
import com.airbnb.epoxy.TypedEpoxyController
import org.gallarel.android.sdk.api.auth.registration.TermPolicy

/**
 * The server's policies to accept on sign-up, one row each with a box to tick; tells [listener] whether all are ticked.
 */
class PolicyController : TypedEpoxyController<List<TermPolicy>>() {

    var listener: PolicyControllerListener? = null

    /**
     * URLs of ticked policies. Two policies with the same URL share one entry and so one tick
     * state.
     */
    private val accepted = HashSet<String>()

    override fun buildModels(data: List<TermPolicy>?) {
        data.orEmpty().forEach { policy ->
            PolicyItem_()
                    .id(policy.url)
                    .checked(policy.url in accepted)
                    .title(policy.name)
                    .subtitle(policy.url)
                    .checkChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        if (isChecked) accepted += policy.url else accepted -= policy.url
                        // Rechecks every row, not only this one. For example, with three policies,
                        // ticking the second while the first and third are ticked reports true,
                        // and unticking any of them reports false.
                        listener?.onAllAcceptedChanged(data.orEmpty().all { it.url in accepted })
                    })
                    .addTo(this)
        }
    }

    fun interface PolicyControllerListener {
        fun onAllAcceptedChanged(allAccepted: Boolean)
    }
}
