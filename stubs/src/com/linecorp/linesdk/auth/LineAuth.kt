// Stand-in for the LINE SDK (not served here): the configuration, parameters and result of a
// LINE login. The stand-in login signs in nobody: its activity answers CANCEL.
package com.linecorp.linesdk.auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.LineProfile
import com.linecorp.linesdk.Scope

/** Which channel the login is for. */
class LineAuthenticationConfig(
    val channelId: String,
    val isEncryptorPreparationDisabled: Boolean = false,
) : Parcelable {
    constructor(builder: Builder) : this(builder.channelId, builder.encryptorPreparationDisabled)
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt() != 0)

    /**
     * Only encryptor preparation can be set, and the context is stored but never read, unlike the
     * SDK's builder, which also takes API and web login page URIs and can turn off login through
     * the LINE app.
     */
    class Builder(val channelId: String, val context: Context?) {
        var encryptorPreparationDisabled: Boolean = false
        fun disableEncryptorPreparation(): Builder = apply { encryptorPreparationDisabled = true }
        fun build(): LineAuthenticationConfig = LineAuthenticationConfig(this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId); dest.writeInt(if (isEncryptorPreparationDisabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineAuthenticationConfig> {
            override fun createFromParcel(source: Parcel) = LineAuthenticationConfig(source)
            override fun newArray(size: Int) = arrayOfNulls<LineAuthenticationConfig>(size)
        }
    }
}

/** What the login asks for: the scopes and an optional nonce. */
class LineAuthenticationParams(
    val scopes: List<Scope>,
    val nonce: String? = null,
) : Parcelable {
    constructor(builder: Builder) : this(builder.scopes.toList(), builder.nonce)
    constructor(parcel: Parcel) : this(
        (parcel.createStringArrayList() ?: arrayListOf()).map { code -> scopeOf(code) },
        parcel.readString(),
    )

    /**
     * Only scopes and a nonce can be set here, unlike the SDK's builder, which also takes a bot
     * prompt and a UI locale.
     */
    class Builder {
        var scopes: List<Scope> = emptyList()
        var nonce: String? = null
        fun scopes(scopes: List<Scope>): Builder = apply { this.scopes = scopes }
        fun nonce(nonce: String?): Builder = apply { this.nonce = nonce }
        fun build(): LineAuthenticationParams = LineAuthenticationParams(this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(scopes.map { it.code }); dest.writeString(nonce)
    }

    override fun describeContents(): Int = 0

    companion object {
        private val known = listOf(
            Scope.PROFILE, Scope.FRIENDS, Scope.GROUP, Scope.MESSAGE, Scope.OPENID_CONNECT,
            Scope.OC_EMAIL, Scope.OPEN_CHAT, Scope.COMMUNITY, Scope.OC_READ, Scope.OC_MANAGE,
        )

        private fun scopeOf(code: String): Scope =
            known.firstOrNull { it.code == code } ?: throw IllegalArgumentException("Unknown scope: $code")

        @JvmField
        val CREATOR = object : Parcelable.Creator<LineAuthenticationParams> {
            override fun createFromParcel(source: Parcel) = LineAuthenticationParams(source)
            override fun newArray(size: Int) = arrayOfNulls<LineAuthenticationParams>(size)
        }
    }
}

/**
 * The outcome of a login: [a] the response code, [d] the ID token on success, [g] the error
 * otherwise.
 */
class LineLoginResult(
    @JvmField val a: LineApiResponseCode,
    @JvmField val b: String? = null,
    @JvmField val c: LineProfile? = null,
    @JvmField val d: LineIdToken? = null,
    @JvmField val e: Boolean? = null,
    @JvmField val f: LineCredential? = null,
    @JvmField val g: LineApiError = LineApiError.DEFAULT,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        LineApiResponseCode.values()[parcel.readInt()],
        parcel.readString(),
        if (parcel.readInt() != 0) LineProfile(parcel) else null,
        if (parcel.readInt() != 0) LineIdToken(parcel) else null,
        parcel.readInt().let { if (it < 0) null else it != 0 },
        if (parcel.readInt() != 0) LineCredential(parcel) else null,
        LineApiError(parcel),
    )

    val responseCode: LineApiResponseCode get() = a
    val lineIdToken: LineIdToken? get() = d
    val errorData: LineApiError get() = g
    val isSuccess: Boolean get() = a == LineApiResponseCode.SUCCESS

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a.ordinal)
        dest.writeString(b)
        dest.writeInt(if (c != null) 1 else 0); c?.writeToParcel(dest, flags)
        dest.writeInt(if (d != null) 1 else 0); d?.writeToParcel(dest, flags)
        dest.writeInt(when (e) { null -> -1; true -> 1; false -> 0 })
        dest.writeInt(if (f != null) 1 else 0); f?.writeToParcel(dest, flags)
        g.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        /** A failed result for an error inside the SDK. */
        @JvmStatic
        fun b(message: String?): LineLoginResult =
            LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, g = LineApiError(message))

        /** A cancelled result. */
        @JvmStatic
        fun canceledError(): LineLoginResult = LineLoginResult(LineApiResponseCode.CANCEL)

        @JvmField
        val CREATOR = object : Parcelable.Creator<LineLoginResult> {
            override fun createFromParcel(source: Parcel) = LineLoginResult(source)
            override fun newArray(size: Int) = arrayOfNulls<LineLoginResult>(size)
        }
    }
}
