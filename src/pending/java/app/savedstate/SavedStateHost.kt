/*
 * Declares a w_2 subtype that also exposes a savedStateRegistry.
 */
package app.savedstate

import androidx.lifecycle.w_2

interface SavedStateHost : w_2 {
    val savedStateRegistry: SavedStateRegistry
}
