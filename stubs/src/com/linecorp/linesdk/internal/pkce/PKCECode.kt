// Stand-in for the LINE SDK (not served here): a PKCE verifier and its S256 challenge.
package com.linecorp.linesdk.internal.pkce

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

class PKCECode(val verifier: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    /** base64url (no padding, no wrap) of the verifier's SHA-256. */
    val challenge: String
        get() = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING,
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verifier)
    }

    override fun describeContents(): Int = 0

    companion object {
        /** A new code with a random 32-byte verifier. */
        @JvmStatic
        fun newCode(): PKCECode {
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            return PKCECode(Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PKCECode> {
            override fun createFromParcel(source: Parcel) = PKCECode(source)
            override fun newArray(size: Int) = arrayOfNulls<PKCECode>(size)
        }
    }
}
