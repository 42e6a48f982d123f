// Stand-in for the LINE SDK (not served here): the values a LINE login and the LINE API hand
// back. Each is a plain Parcelable that writes and reads its own fields in one order.
package com.linecorp.linesdk

import android.os.Parcel
import android.os.Parcelable

/** The scopes a LINE login may ask for. */
class Scope private constructor(val code: String) {
    override fun toString(): String = code

    companion object {
        @JvmField val PROFILE = Scope("profile")
        @JvmField val FRIENDS = Scope("friends")
        @JvmField val GROUP = Scope("group")
        @JvmField val MESSAGE = Scope("message")
        @JvmField val OPENID_CONNECT = Scope("openid")
        @JvmField val OC_EMAIL = Scope("email")
        @JvmField val OPEN_CHAT = Scope("open_chat")
        @JvmField val COMMUNITY = Scope("community")
        @JvmField val OC_READ = Scope("oc_read")
        @JvmField val OC_MANAGE = Scope("oc_manage")
    }
}

enum class LineApiResponseCode { SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR }

/** The OpenID token of the signed-in user; [rawString] is the token itself. */
class LineIdToken(
    val rawString: String,
    val subject: String? = null,
    val name: String? = null,
    val picture: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val birthdate: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(),
    )

    /** The e-mail address (the name the app's callers use). */
    val m: String? get() = email

    /** The gender (the name the app's callers use). */
    val n: String? get() = gender

    /** The birth date (the name the app's callers use). */
    val o: String? get() = birthdate

    /**
     * Only these seven values are kept and parcelled, where the SDK's LineIdToken also carries the
     * issuer, audience and the issue and expiry times.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawString); dest.writeString(subject); dest.writeString(name)
        dest.writeString(picture); dest.writeString(email); dest.writeString(gender); dest.writeString(birthdate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineIdToken> {
            override fun createFromParcel(source: Parcel) = LineIdToken(source)
            override fun newArray(size: Int) = arrayOfNulls<LineIdToken>(size)
        }
    }
}

class LineAccessToken(
    val tokenString: String,
    val expiresInMillis: Long,
    val issuedClientTimeMillis: Long,
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readLong(), parcel.readLong())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tokenString); dest.writeLong(expiresInMillis); dest.writeLong(issuedClientTimeMillis)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineAccessToken> {
            override fun createFromParcel(source: Parcel) = LineAccessToken(source)
            override fun newArray(size: Int) = arrayOfNulls<LineAccessToken>(size)
        }
    }
}

/** An error: an HTTP-like code and a message ([b]). */
class LineApiError(
    @JvmField val a: Int,
    @JvmField val b: String?,
) : Parcelable {
    constructor(message: String?) : this(-1, message)
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    /**
     * This error holds only a code and a message, unlike the SDK's LineApiError, which also
     * reports an error type.
     */
    val httpResponseCode: Int get() = a
    val message: String? get() = b

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a); dest.writeString(b)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "LineApiError{httpResponseCode=$a, message='$b'}"

    companion object {
        @JvmField
        val DEFAULT = LineApiError(-1, "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<LineApiError> {
            override fun createFromParcel(source: Parcel) = LineApiError(source)
            override fun newArray(size: Int) = arrayOfNulls<LineApiError>(size)
        }
    }
}

/**
 * The scopes here are plain code strings, where the SDK's LineCredential hands them back as Scope
 * objects.
 */
class LineCredential(
    val accessToken: LineAccessToken,
    val scopes: List<String>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        LineAccessToken(parcel), parcel.createStringArrayList() ?: emptyList(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        accessToken.writeToParcel(dest, flags); dest.writeStringList(scopes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineCredential> {
            override fun createFromParcel(source: Parcel) = LineCredential(source)
            override fun newArray(size: Int) = arrayOfNulls<LineCredential>(size)
        }
    }
}

/**
 * The picture URL is a String here, while the SDK's LineProfile gives it as a Uri.
 */
open class LineProfile(
    val userId: String,
    val displayName: String,
    val pictureUrl: String? = null,
    val statusMessage: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString(), parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId); dest.writeString(displayName); dest.writeString(pictureUrl); dest.writeString(statusMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineProfile> {
            override fun createFromParcel(source: Parcel) = LineProfile(source)
            override fun newArray(size: Int) = arrayOfNulls<LineProfile>(size)
        }
    }
}

class LineFriendProfile(
    userId: String,
    displayName: String,
    pictureUrl: String? = null,
    statusMessage: String? = null,
    val overriddenDisplayName: String? = null,
) : LineProfile(userId, displayName, pictureUrl, statusMessage) {
    private constructor(base: LineProfile, parcel: Parcel) :
        this(base.userId, base.displayName, base.pictureUrl, base.statusMessage, parcel.readString())

    constructor(parcel: Parcel) : this(LineProfile(parcel), parcel)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags); dest.writeString(overriddenDisplayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineFriendProfile> {
            override fun createFromParcel(source: Parcel) = LineFriendProfile(source)
            override fun newArray(size: Int) = arrayOfNulls<LineFriendProfile>(size)
        }
    }
}

class LineGroup(
    val groupId: String,
    val groupName: String,
    val pictureUrl: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId); dest.writeString(groupName); dest.writeString(pictureUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineGroup> {
            override fun createFromParcel(source: Parcel) = LineGroup(source)
            override fun newArray(size: Int) = arrayOfNulls<LineGroup>(size)
        }
    }
}
