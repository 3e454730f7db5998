/*
 * Resolves a Uri to a filesystem path by asking its content provider for the DATA column.
 */
package com.welveno.base.util

import android.net.Uri
import android.provider.MediaStore

object FileUtil {

    /**
     * The file path behind a content [uri], read from its data column, or null when the provider
     * has none. A file uri gives its own path.
     */
    @JvmStatic
    fun parseFilePathFromUri(uri: Uri, selection: String?): String? {
        if ("file" == uri.scheme) return uri.path
        val column = MediaStore.MediaColumns.DATA
        // use closes the cursor on every path. A null cursor, an empty result or a missing column
        // falls through to null.
        Utils.app.contentResolver.query(uri, arrayOf(column), selection, null, null)?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(column)
                if (index >= 0) return it.getString(index)
            }
        }
        return null
    }
}
