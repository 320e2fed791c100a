package im.vector.app.core.platform

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.MenuRes

/**
 * A fragment that adds a menu to its activity's app bar.
 */
interface FragmentMenuHandler {

    /**
     * The menu resource, or -1 for none.
     */
    @MenuRes
    fun getMenuRes(): Int

    /**
     * Called once the menu is inflated.
     */
    fun handlePostCreateMenu(menu: Menu)

    /**
     * Called each time the menu is about to be shown.
     */
    fun handlePrepareMenu(menu: Menu)

    /**
     * Returns true if the item was handled.
     */
    fun handleMenuItemSelected(item: MenuItem): Boolean
}
