/*
 * Holds a chunk count paired with the size of each chunk.
 */
package app.task

data class BestChunkSize(val numberOfChunks: Int, val chunkSize: Int)
