/*
 * Hosts a fragment inside Compose by creating a FragmentContainerView through AndroidView and
 * running the caller's transaction against it. The fragment manager is the child manager of the
 * nearest enclosing fragment, or the activity's support manager when no ancestor view carries a
 * fragment. The created view is published through containerView so that FragmentDisposableEffect
 * can find and remove the same fragment when this composable leaves composition.
 */
package com.fenlavel.ui.compose.fragment

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import com.fenlavel.chat.R

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    commit: FragmentTransaction.(Int) -> Unit,
) {
    val view = LocalView.current
    // Nearest fragment hosting this view, if any, so the new fragment is nested under it.
    val existingFragment = remember(view) {
        // Walks up the view parents until one carries a fragment under the
        // fragment_container_view_tag key; when the walk passes the root with nothing found, the
        // thrown exception is caught and the result is null.
        try {
            var current: View? = view
            var found: Fragment? = null
            while (current != null) {
                found = current.getTag(R.id.fragment_container_view_tag) as? Fragment
                if (found != null) break
                current = current.parent as? View
            }
            found ?: throw IllegalStateException("View $view does not have a Fragment set")
        } catch (e: IllegalStateException) {
            null
        }
    }
    // Kept by rememberSaveable, so a recreated container gets the same id that the transaction and
    // the later findFragmentById lookup both use.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }
    val containerView: MutableState<FragmentContainerView?> = remember { mutableStateOf(null) }
    // Remembered per host view, so the factory captures the existingFragment and containerId that
    // belong to that view.
    val viewBlock: (Context) -> FragmentContainerView = remember(view) {
        { context ->
            FragmentContainerView(context).apply {
                id = containerId
                // This manager choice matches the one in FragmentDisposableEffect; if the two
                // differ, dispose would search a manager other than the one that added the
                // fragment.
                val manager = existingFragment?.childFragmentManager
                    ?: (context as? FragmentActivity)?.supportFragmentManager
                if (manager != null) {
                    val transaction = manager.beginTransaction()
                    // The caller adds or replaces its fragment, using the container id passed as
                    // the Int argument.
                    commit(transaction, id)
                    // commitAllowingStateLoss does not throw when the manager has already saved
                    // its state.
                    transaction.commitAllowingStateLoss()
                }
                containerView.value = this
            }
        }
    }
    // With an empty update block, the transaction runs only when AndroidView calls the factory,
    // not on recomposition.
    AndroidView(factory = viewBlock, modifier = modifier, update = {})
    val context = LocalContext.current
    // Restarts when view or context changes. containerView is the same remembered object
    // throughout, so writing its value does not restart the effect. Disposal removes the fragment.
    DisposableEffect(view, context, containerView, effect = {
        FragmentDisposableEffect(existingFragment, context, containerView)
    })
}
