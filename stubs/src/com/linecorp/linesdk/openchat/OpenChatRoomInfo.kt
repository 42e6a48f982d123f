// Stand-in for the LINE SDK (not served here): an open chat room (id and landing page URL).
package com.linecorp.linesdk.openchat

import android.os.Parcel
import android.os.Parcelable

data class OpenChatRoomInfo(
    val roomId: String?,
    val landingPageUrl: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId); dest.writeString(landingPageUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenChatRoomInfo> {
            override fun createFromParcel(source: Parcel) = OpenChatRoomInfo(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<OpenChatRoomInfo>(size)
        }
    }
}
