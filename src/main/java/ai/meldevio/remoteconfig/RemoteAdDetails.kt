/*
 * Holds one ad setting read by Gson, mapping the JSON keys isShow, time and color to these fields.
 */
package ai.meldevio.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("isShow")
    val value: Boolean = true,
    @SerializedName("time")
    val time: Long = 10,
    @SerializedName("color")
    val color: String = "#326BFF"
)
