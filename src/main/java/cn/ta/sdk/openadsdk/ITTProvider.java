package cn.ta.sdk.openadsdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Follows ContentProvider's getType, query, insert, delete and update signatures. injectContext
 * supplies the Context, and getTableName returns a table name.
 */
public interface ITTProvider {

    String getTableName();

    void injectContext(Context context);

    void init();

    String getType(Uri uri);

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Uri insert(Uri uri, ContentValues values);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
