package org.gallarel.android.sdk.api.auth

/**
 * The chat server addresses that were used to sign in on this device.
 */
interface HomeServerHistory {
    fun getKnownServersUrls(): List<String>

    fun addHomeServerToHistory(url: String)
}
