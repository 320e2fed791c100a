package im.vector.app.test

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode

/** Clicks the first clickable node of this view's Compose tree that [match]es; whether there was one. */
fun View.clickComposeNode(match: (SemanticsNode) -> Boolean): Boolean {
    val node = composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.find { SemanticsActions.OnClick in it.config && match(it) } ?: return false
    node.config[SemanticsActions.OnClick].action!!.invoke()
    return true
}

/** The content descriptions of this view's Compose tree. */
fun View.composeDescriptions(): List<String> = composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.descriptions().orEmpty()
