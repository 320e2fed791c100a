/*
 * Stateless singleton value among the sealed SearchCrawlerState cases.
 */
package app.search2

object FinishedState : SearchCrawlerState
