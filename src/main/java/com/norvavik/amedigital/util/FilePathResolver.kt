/*
 * Turns content, document and file URIs into filesystem paths by reading the MediaStore DATA
 * column. getFilePath picks a strategy by API level. From KitKat on, document URIs are split by
 * provider authority and other URIs by scheme. Each lookup returns null when the URI matches no
 * known case or the query finds no row.
 */
package com.norvavik.amedigital.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils

import androidx.loader.content.CursorLoader

object FilePathResolver {
    /**
     * CursorLoader.loadInBackground runs on the calling thread here. The result is the DATA value
     * of the first row, or null when the loader returns no cursor.
     */
    private fun getDataColumnPath(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        val cursor = CursorLoader(
            context, uri,
            projection, null, null, null
        )
            .loadInBackground()
        var path: String? = null
        if (cursor != null) {
            val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            cursor.moveToFirst()
            path = cursor.getString(index)
            cursor.close()
        }
        return path
    }

    /**
     * Returns an empty string, not null, when the query yields no cursor.
     */
    private fun getPathFromContentResolver(context: Context, uri: Uri): String {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        val cursor = context.contentResolver.query(
            uri, projection, null, null,
            null
        )
        return if (cursor != null) {
            val columnIndex =
                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            cursor.moveToFirst()
            val filePath: String = cursor.getString(columnIndex)
            cursor.close()
            filePath
        } else ""
    }

    fun getFilePath(context: Context, fileUri: Uri): String? {
        // Below HONEYCOMB the content resolver is queried directly, versions up to KITKAT use a
        // CursorLoader, and KITKAT and later use the document-aware lookup.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            getPathFromContentResolver(context, fileUri)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getDataColumnPath(context, fileUri)
        } else {
            getPathFromUriKitKat(context, fileUri)
        }
    }

    private fun getPathFromUriKitKat(context: Context, uri: Uri): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:Download/a.pdf" splits into "primary" and
                // "Download/a.pdf" and becomes the external storage directory plus
                // "/Download/a.pdf". Other volume names fall through to null.
                val split =
                    docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                if (TextUtils.isEmpty(id)) {
                    return null
                }
                // A "raw:" id already holds the path: "raw:/storage/x.pdf" becomes
                // "/storage/x.pdf".
                if (id.startsWith("raw:")) {
                    return id.replaceFirst(
                        "raw:",
                        ""
                    )
                }
                try {
                    // Numeric ids are appended to the public downloads URI. A non-numeric id
                    // throws NumberFormatException, which is caught, and the method ends with
                    // null.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                    return queryDataColumn(context, contentUri, null, null)
                } catch (ignored: NumberFormatException) {
                }
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // A media id such as "image:42" picks the Images table and queries _id=42. Types
                // other than image, video and audio return null.
                val type = split[0]
                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                if (contentUri == null) return null
                val selection = "_id=?"
                val selectionArgs =
                    arrayOf(split[1])
                return queryDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                // For a plain content URI, the Google Photos authority returns its last path
                // segment instead of querying, and any other authority is queried for the DATA
                // column.
                return if (isGooglePhotosUri(uri)) uri.lastPathSegment else queryDataColumn(
                    context,
                    uri,
                    null,
                    null
                )
            }
            if ("file".equals(uri.scheme, ignoreCase = true)) {
                // A file URI already carries its path.
                return uri.path
            }
        }
        return null
    }

    private fun queryDataColumn(
        context: Context,
        contentUri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection =
            arrayOf(column)
        // The finally block closes the cursor even when getColumnIndexOrThrow or getString throws.
        // The method returns null when there is no cursor or no first row.
        try {
            cursor =
                context.contentResolver.query(contentUri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        // Each provider check is an exact, case-sensitive comparison of the URI authority.
        return "com.android.providers.media.documents" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }
}
