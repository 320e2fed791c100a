/*
 * A stateless singleton case of the sealed SearchCrawlerState hierarchy.
 */
package app.search2

object CancelledState : SearchCrawlerState
