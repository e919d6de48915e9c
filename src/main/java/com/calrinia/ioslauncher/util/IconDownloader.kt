/*
 * Downloads one URL into app-private storage and reports the result through two main-thread
 * callbacks: onDownloaded gets the saved file on success, and callback runs on failure. download
 * builds a new OkHttp client on each call and runs the request synchronously on the caller's
 * dispatcher. It then streams the body to disk in 4 KB chunks. A failure to connect, a bad status
 * or a failed write ends in callback and a null return.
 */
package com.calrinia.ioslauncher.util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

class IconDownloader(
    private val context: Context,
    private val url: String,
    private val fileName: String,
    private val callback: () -> Unit,
    private val onDownloaded: (File) -> Unit
) {

    suspend fun download(): File? {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()

        val request = Request.Builder()
            .url(url)
            .build()

        // Connection failures, timeouts included, end here before any file is created.
        val response = try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { callback() }
            return null
        }
        // use closes the response on every return path below; the two streams are closed
        // separately in the finally block.
        response.use {
            if (!response.isSuccessful) {
                withContext(Dispatchers.Main) { callback() } // on Main like the other failure path
                return null
            }
            val inputStream: InputStream? = response.body?.source()?.inputStream()
            // The .jpg suffix is added whatever the content type, and an existing file with the
            // same name is overwritten.
            val file = File(context.filesDir, "$fileName.jpg")
            var outputStream: FileOutputStream? = null

            try {
                outputStream = FileOutputStream(file)

                val buffer = ByteArray(4096)
                var bytesRead: Int
                // A null body is treated as end of stream (-1 ends the loop). An empty file is still
                // written and reported through onDownloaded.
                while ((inputStream?.read(buffer) ?: -1).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()

                // If onDownloaded throws, the catch below also runs callback and the method
                // returns null.
                withContext(Dispatchers.Main) {
                    onDownloaded(file)
                }

                return file
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callback()
                }
                return null
            } finally {
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
