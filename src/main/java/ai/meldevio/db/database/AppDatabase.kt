/*
 * Builds one shared Room database holding the ChatEntity table and hands out its ChatDAO.
 * getDatabase uses double-checked locking: the volatile read skips the lock once the database
 * exists, and the synchronized block builds it at most once.
 */
package ai.meldevio.db.database

import ai.meldevio.db.dao.ChatDAO
import ai.meldevio.db.entity.ChatEntity
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [ChatEntity::class],
    version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun chatDAO(): ChatDAO

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null


        fun getDatabase(context: Context): AppDatabase {
            // Copying the volatile field to a local gives one consistent read for both the null
            // check and the return.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built the database while this one waited for the lock.
                INSTANCE?.let { return it }
                // Uses the application context so no Activity is held, and allows queries on the
                // main thread; a version change without a migration drops the stored chats.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "AppDatabase.db"
                ).allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()

                INSTANCE = instance
                return instance
            }
        }


    }


}
