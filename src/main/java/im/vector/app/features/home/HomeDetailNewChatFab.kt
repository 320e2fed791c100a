/*
 * Draws the new-chat floating action button with the app's fab shape and colors, and a NewChatIcon
 * as its content.
 */
package im.vector.app.features.home

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import app.shared.MaterialColors
import shapes.AppShapes
import theme.ThemeColors

/**
 * Floating action button that starts a new chat for the current user.
 */
class HomeDetailNewChatFab(
    private val fragment: HomeDetailFragment,
) {
    @Composable
    operator fun invoke() {
        // On click, nothing happens when whoAmI or its userInfo is null; otherwise the view model
        // gets the activity, the user's username and bridge cluster id, and the contacts
        // permission launcher.
        FloatingActionButton(
            onClick = {
                val userInfo = fragment.vectorPreferences.whoAmI?.userInfo ?: return@FloatingActionButton
                fragment.viewModel.onNewChatButtonClicked(
                    activity = fragment.requireActivity(),
                    username = userInfo.username,
                    bridgeClusterId = userInfo.bridgeClusterId,
                    launcher = fragment.contactsPermissionLauncher,
                )
            },
            shape = AppShapes.fab,
            containerColor = MaterialColors.fabContainer,
            contentColor = ThemeColors.fabContent,
        ) {
            NewChatIcon()
        }
    }
}
