/*
 * Sealed root of crawler states, which lets a when over them be exhaustive.
 */
package app.search2

sealed interface SearchCrawlerState
