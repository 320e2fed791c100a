/*
 * Singleton crawler state holding no fields, part of the sealed hierarchy.
 */
package app.search2

object StartingState : SearchCrawlerState
