/*
 * Supplies the cleanup half of the DisposableEffect that FragmentContainer sets up. It picks the
 * fragment manager the same way the container did, then looks the fragment up by the container
 * view's id.
 */
package com.fenlavel.ui.compose.fragment

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

// Removes the fragment hosted in the container when the effect is disposed.
internal class FragmentDisposableEffect(
    private val existingFragment: Fragment?,
    private val context: Context,
    private val containerView: MutableState<FragmentContainerView?>,
) : DisposableEffectResult {
    /**
     * If no container view was ever created, the lookup uses id 0. Removal is skipped when nothing
     * is found or when the manager has saved state, because commit() throws after state is saved.
     */
    override fun dispose() {
        val manager = existingFragment?.childFragmentManager
            ?: (context as? FragmentActivity)?.supportFragmentManager
        val fragment = manager?.findFragmentById(containerView.value?.id ?: 0)
        if (fragment != null && !manager.isStateSaved) {
            val transaction = manager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }
}
