/*
 * Three values for choosing a query: All, Picture or Video.
 */
package im.vector.app.features.home.room.detail

enum class QueryType {
    All,
    Picture,
    Video
}
