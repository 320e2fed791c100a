/*
 * Singleton crawler state that carries no error details.
 */
package app.search2

object ErrorState : SearchCrawlerState
