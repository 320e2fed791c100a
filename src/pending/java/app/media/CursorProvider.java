/*
 * Contract for running a query against a content URI and handing back the resulting Cursor.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri uri);
}
