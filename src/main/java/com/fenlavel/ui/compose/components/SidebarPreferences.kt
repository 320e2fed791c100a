/*
 * Keeps the sidebar-pinned flag in the default shared preferences and mirrors it in a state flow
 * that starts from the stored value, false when none is stored.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** Whether home's chat network sidebar is pinned, kept in the default shared preferences. */
class SidebarPreferences(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    val sidebarPinned = MutableStateFlow(preferences.getBoolean(SIDEBAR_PINNED, false))

    /**
     * Writes with a synchronous commit on the IO dispatcher and only then updates the flow, so
     * collectors see the new value after the write call has returned.
     */
    suspend fun setSidebarPinned(pinned: Boolean) {
        withContext(Dispatchers.IO) { preferences.edit().putBoolean(SIDEBAR_PINNED, pinned).commit() }
        sidebarPinned.value = pinned
    }

    private companion object {
        const val SIDEBAR_PINNED = "SETTINGS_SIDEBAR_PINNED"
    }
}
