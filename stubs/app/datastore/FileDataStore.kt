/* Stand-in for an AndroidX DataStore internal (DataStore is not served here) that the copied DataStore code calls. */
package app.datastore

import java.io.File

// DataStore's single-process file store: the file comes from fileNameProvider, data is written whole.
class FileDataStore(val fileNameProvider: () -> File, val serializer: (Any?) -> ByteArray) {
    fun writeData(newData: Any?) {
        val file = fileNameProvider()
        val scratch = File(file.path + ".tmp")
        scratch.writeBytes(serializer(newData))
        if (!scratch.renameTo(file)) throw java.io.IOException("Unable to rename $scratch to $file")
    }

    companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}
