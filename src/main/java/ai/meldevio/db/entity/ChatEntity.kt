package ai.meldevio.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert, while a nonzero id combined with REPLACE
 * overwrites the existing row.
 */
@Entity
data class ChatEntity(
    @field:PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @field:ColumnInfo(name = "message")
    var message: String = "",
    @field:ColumnInfo(name = "response")
    var response: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(this@ChatEntity.id)
            writeString(this@ChatEntity.message)
            writeString(this@ChatEntity.response)
        }
    }

    class Creator : Parcelable.Creator<ChatEntity> {
        override fun createFromParcel(parcel: Parcel): ChatEntity {
            // The !! holds because writeToParcel always writes the two non-null strings.
            return ChatEntity(id = parcel.readInt(), message = parcel.readString()!!, response = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatEntity> = Creator()
    }
}
