/*
 * Returns the view model store of the lazily created owner, forcing its initialisation on the
 * first call.
 */
package im.vector.app.features.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
