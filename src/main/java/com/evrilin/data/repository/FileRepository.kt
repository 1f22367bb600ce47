/*
 * Stores objects as JSON files in the app's private files directory, using Moshi to convert them.
 * Both methods return a Result instead of throwing. get reads a whole file and parses it, while
 * save serializes an object and writes it, replacing any existing file. Both methods resolve a
 * filename against the same directory, so a name that was saved can be read back.
 */
package com.evrilin.data.repository

import android.content.Context
import com.evrilin.util.Result
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter
import javax.inject.Inject

class FileRepository @Inject constructor(
    private val context: Context,
    private val moshi: Moshi
) {

    fun <T> get(filename: String, type: Class<T>): Result<T> {
        return try {
            // The path is built by hand to match the directory that openFileOutput writes to in
            // saveContent.
            val data = loadContent(context.filesDir.toString() + "/" + filename, type)
            Result.success(data)
        } catch (e: IOException) {
            Result.failure(e)
        } catch (e: JsonDataException) {
            // A JSON shape mismatch is wrapped in IOException so callers see a single failure
            // type; malformed JSON syntax already arrives as an IOException subclass from Moshi.
            Result.failure(IOException(e))
        }
    }

    fun <T> save(data: T, filename: String, type: Class<T>): Result<Unit> {
        return try {
            saveContent(data, filename, type)
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    private fun <T> loadContent(filename: String, type: Class<T>): T {
        val adapter = moshi.adapter(type)
        val file = File(filename)
        val s = StringBuilder()
        val br = BufferedReader(FileReader(file))
        try {
            // Lines are joined without their line breaks, which JSON parsing tolerates because raw
            // newlines can only occur as whitespace.
            var line = br.readLine()
            while (line != null) {
                s.append(line)
                line = br.readLine()
            }
        } finally {
            br.close()
        }
        return adapter.fromJson(s.toString()) as T
    }

    @Throws(IOException::class)
    private fun <T> saveContent(data: T, filename: String, type: Class<T>) {
        val adapter = moshi.adapter(type)
        val json = adapter.toJson(data)
        val outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)
        val outputStreamWriter = OutputStreamWriter(outputStream)
        try {
            outputStreamWriter.write(json)
        } finally {
            outputStreamWriter.close()
        }
    }
}
