package im.vector.app.test

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first Compose root in this view's tree, depth-first. */
fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

/** This node or the first of its descendants that [match]es, depth-first. */
fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? = takeIf(match) ?: children.firstNotNullOfOrNull { it.find(match) }

/** The content descriptions of this node and its descendants. */
fun SemanticsNode.descriptions(): List<String> = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.descriptions() }

/** The texts of this node and its descendants. */
fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** After letting the screen compose, clicks its first clickable node that [match]es. */
fun Activity.clickNode(match: (SemanticsNode) -> Boolean) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.find { SemanticsActions.OnClick in it.config && match(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
}
