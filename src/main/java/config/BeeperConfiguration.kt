package config

import app.AppComponent

/**
 * The remote configuration of the app, as the screens are given it by injection (the graph hands
 * them `GrowthbookConfiguration`).
 */
interface BeeperConfiguration {
    /** The send timeout set for [appComponent], null when none is set. */
    fun getTimeout(appComponent: AppComponent): Int?

    /** The timestamp set for [appComponent], null when none is set. */
    fun getTimestamp(appComponent: AppComponent): Long?
}
