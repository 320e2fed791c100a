/*
 * Runs ContentResolver queries and turns each row into a value through a caller-supplied block.
 * queryFirst is a thin wrapper over queryAll, which owns the cursor, closes it through use when
 * the loop ends and collects only the block's non-null results, so the block must not keep the
 * cursor.
 */
package app.contentquery

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.fenlavel.sms.Log

object ContentQueries {

    val textColumns = listOf("body", "subject", "snippet", "text")

    fun queryFirst(
        contentResolver: ContentResolver,
        contentUri: Uri,
        selection: String? = null,
        projection: Array<String>? = null,
        block: (Cursor) -> Any?
    ): Any? {
        // No sort order and no limit are passed, so the block runs over every row and only the
        // first non-null result is returned, or null when there is none.
        return queryAll(
            contentResolver,
            contentUri,
            selection,
            projection,
            null,
            null,
            block
        ).firstOrNull()
    }

    fun queryAll(
        contentResolver: ContentResolver,
        contentUri: Uri,
        selection: String?,
        projection: Array<String>?,
        sortOrder: String?,
        maxItems: Int?,
        block: (Cursor) -> Any?
    ): ArrayList<Any> {
        val result = ArrayList<Any>()

        contentResolver.query(
            contentUri,
            projection,
            selection,
            null,
            sortOrder
        )?.use { cursor ->
            while (cursor.moveToNext() && (maxItems == null || result.size < maxItems)) {
                block(cursor)?.let(result::add)
            }
        }
            ?: Log.error(
                "ContentValues",
                "$contentUri where=$selection order=$sortOrder failed"
            )
        return result
    }

}
