/*
 * Data-free crawler state, one singleton of the sealed hierarchy.
 */
package app.search2

object IdleState : SearchCrawlerState
