package im.vector.app.core.epoxy

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holder of an item's view. Subclasses declare their child views with [bind]; each is looked up once, on first use.
 */
abstract class VectorEpoxyHolder : EpoxyHolder() {

    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<VectorEpoxyHolder, V> = ViewLookup(id)

    private class ViewLookup<V : View>(@IdRes private val id: Int) : ReadOnlyProperty<VectorEpoxyHolder, V> {
        private var value: V? = null

        override fun getValue(thisRef: VectorEpoxyHolder, property: KProperty<*>): V {
            return value ?: thisRef.view.findViewById<V>(id)
                    ?.also { value = it }
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }
    }
}
