/*
 * Data-free singleton member of the sealed crawler-state hierarchy.
 */
package app.search2

object CrawlingState : SearchCrawlerState
