/*
 * Runs content queries with a projection and selection arguments, then frees its resources on
 * close.
 */
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
    void close();
}
