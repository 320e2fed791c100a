/*
 * Hands back the captured fragment on every call, as a function.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
override fun invoke(): Fragment = fragment
}
