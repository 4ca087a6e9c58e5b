/*
 * Persists a string-keyed map to one file in filesDir with Java serialization. The constructor
 * loads the file, and each putValue rewrites the whole map. Saving works only when every stored
 * value is Serializable, and load or save errors are printed, then ignored.
 */
package ai.meldevio.helper

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class TinyDBLang(appContext: Context) {
    private val storageFile = File(appContext.filesDir, "MathAppDB")

    private val data = mutableMapOf<String, Any>()

    init {
        load()
    }

    private fun load() {
        if (storageFile.exists()) {
            try {
                ObjectInputStream(FileInputStream(storageFile)).use { ois ->
                    @Suppress("UNCHECKED_CAST")
                    data.putAll(ois.readObject() as MutableMap<String, Any>)
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    private fun save() {
        try {
            ObjectOutputStream(FileOutputStream(storageFile)).use { it.writeObject(data) }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * T is erased at runtime, so this cast never fails here; a value of another type comes back as
     * is and fails at the caller. Only a missing key or a null value gives the default.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: T): T =
        (data[key] as? T) ?: defaultValue


    /**
     * A null value is kept as an entry, which getValue treats like a missing key.
     */
    fun <T> putValue(key: String, value: T) {
        @Suppress("UNCHECKED_CAST")
        (data as MutableMap<String, Any?>)[key] = value
        save()
    }
}
