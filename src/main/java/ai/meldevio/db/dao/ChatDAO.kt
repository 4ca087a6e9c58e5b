/*
 * Room queries for the ChatEntity table that read every row, insert one row or overwrite it, and
 * delete rows by message or all at once.
 */
package ai.meldevio.db.dao

import ai.meldevio.db.entity.ChatEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatDAO {

    @Query("Select * from ChatEntity")
    fun getChatList(): List<ChatEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChat(chatEntity: ChatEntity)

    /**
     * Matches the message exactly, so every row with that text is removed together.
     */
    @Query("Delete from ChatEntity where message = :message")
    fun deleteChatEntity(message: String)

    @Query("Delete from ChatEntity")
    fun deleteAllChat()

}
