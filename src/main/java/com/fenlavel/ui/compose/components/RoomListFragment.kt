/*
 * Hosts a fragment container that fills the available space and passes commit through, so the
 * caller decides how fragments are added to the container's id.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentTransaction
import com.fenlavel.ui.compose.fragment.FragmentContainer

@Suppress("unused")
@Composable
fun RoomListFragment(
    commit: (transaction: FragmentTransaction, containerId: Int) -> Unit
) {
    // Size changes animate with a soft, underdamped spring (damping 0.5, stiffness 200), so the
    // container overshoots slightly before it settles.
    FragmentContainer(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)),
        commit = commit
    )
}
