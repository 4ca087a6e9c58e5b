/*
 * Holds one chat exchange, a user message and its response, either of which may be null, and is
 * Parcelable so it can be passed in Bundles and Intents.
 */
package ai.meldevio.model

import android.os.Parcel
import android.os.Parcelable

data class ChatModel(val message: String? = null, val response: String? = null) : Parcelable {
    /**
     * Must read the fields in the same order writeToParcel writes them: message first, then
     * response.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(response)
    }

    companion object CREATOR : Parcelable.Creator<ChatModel> {
        override fun createFromParcel(parcel: Parcel): ChatModel {
            return ChatModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatModel?> {
            return arrayOfNulls(size)
        }
    }
}
