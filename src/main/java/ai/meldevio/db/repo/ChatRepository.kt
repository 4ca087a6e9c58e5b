/*
 * Thin layer that reads all chats and inserts or replaces one through the database's ChatDAO, on
 * the calling thread.
 */
package ai.meldevio.db.repo

import ai.meldevio.db.database.AppDatabase
import ai.meldevio.db.entity.ChatEntity
import android.app.Application

class ChatRepository(
    val application: Application,
    val appDatabase: AppDatabase
) {


    fun getChatEntityList(): List<ChatEntity> {
        return appDatabase.chatDAO().getChatList()
    }

    fun setChatEntity(chatEntity: ChatEntity) {
        appDatabase.chatDAO().insertChat(chatEntity)
    }

}
