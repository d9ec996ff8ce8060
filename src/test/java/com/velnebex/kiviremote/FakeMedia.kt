/*
 * Answers each query with only the columns asked for, in the asked order, by looking each one up
 * in a fixed column list, and serves a file's bytes from a temp file.
 */
package com.velnebex.kiviremote

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import android.provider.MediaStore

/**
 * Stands in for the phone's MediaStore in tests: a few photos and videos in two folders each.
 * Each row is (_id, _display_name, bucket_id, bucket_display_name, duration); a file's bytes are
 * its name.
 */
class FakeMedia : ContentProvider() {
    private val photos = listOf(arrayOf<Any?>(11L, "beach.jpg", "100", "Camera", null), arrayOf<Any?>(12L, "dog.jpg", "100", "Camera", null),
            arrayOf<Any?>(13L, "meme.png", "200", "Downloads", null))
    private val videos = listOf(arrayOf<Any?>(21L, "party.mp4", "300", "Movies", 95000L))

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Bucket and duration columns are named by their plain strings; an unknown column maps to
        // index -1 and gives null.
        val columns = listOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, "bucket_id", "bucket_display_name", "duration")
        // Any other uri, including the images one, gets the photos.
        val rows = if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) videos else photos
        return MatrixCursor(projection).apply {
            rows.forEach { row -> addRow(projection!!.map { row.getOrNull(columns.indexOf(it)) }) }
        }
    }

    /**
     * With no type here, UpnpManager's server guesses the type from the item name.
     */
    override fun getType(uri: Uri): String? = null

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The id is the uri's last segment: a uri ending in 12 opens dog.jpg, and an unknown id
        // throws NoSuchElementException.
        val name = (photos + videos).first { it[0] == uri.lastPathSegment!!.toLong() }[1] as String
        val file = File.createTempFile("media", null).apply { writeText(name) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
