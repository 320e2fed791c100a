package im.vector.app.test

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel

/** The first view of [type] in this view's tree. */
fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(type) }

/** This view and all the views of its tree. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())

/**
 * The row of the room screen's timeline whose model is the first that [matches], once it is there. The list sits in a
 * composable, whose frames do not run here: it is laid out by hand. While no model matches there is no row: the list's
 * row for position -1 is one that has no position, such as the loading row of a page just loaded.
 */
fun Activity.awaitTimelineRow(matches: (EpoxyModel<*>) -> Boolean): View {
    var row: View? = null
    awaitMain {
        val list = window.decorView.find(RecyclerView::class.java) ?: return@awaitMain false
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        row = (list.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst(matches).takeIf { it != RecyclerView.NO_POSITION }
                ?.let { list.findViewHolderForAdapterPosition(it) }?.itemView
        row != null
    }
    return row!!
}
