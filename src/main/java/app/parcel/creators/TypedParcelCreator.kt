/*
 * Rebuilds objects from a Parcel for one target class chosen by the constructor's kind, which
 * stays fixed for the creator's life so createFromParcel and newArray answer for the same class on
 * every call. For kinds 0 to 11 the data is in SafeParcel layout: an object header gives the end
 * position, a loop reads tagged fields in any order and stores each by field id into a local,
 * unknown ids are skipped, a final check confirms reading stopped exactly at the end, and the
 * locals go to the target constructor. Kind 13 hands the parcel to a constructor that reads it,
 * kind 14 uses plain sequential reads, and kind 12 and the fallback read nothing. createFromParcel
 * expects the parcel positioned at the start of the object's data.
 */
package app.parcel.creators

import android.app.PendingIntent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavBackStackEntryState
import app.list.DiffListManager
import coil.memory.MemoryCache
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue
import com.google.android.gms.fido.u2f.api.common.KeyHandle
import com.google.android.gms.fido.u2f.api.common.RegisterRequest
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData
import com.google.android.gms.fido.u2f.api.common.RegisteredKey
import com.google.android.gms.fido.u2f.api.common.SignRequestParams
import com.google.android.gms.fido.u2f.api.common.SignResponseData
import com.google.android.gms.internal.auth.zzaq
import com.google.android.gms.internal.auth.zzav
import com.google.android.gms.internal.auth.zzax
import com.google.android.gms.internal.auth.zzaz
import com.google.android.gms.internal.auth.zzbb
import com.google.android.gms.internal.auth.zzbw
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem

/**
 * `Parcelable.Creator` shared by several Parcelable classes. Each `kind` in the
 * `when` blocks selects one of those classes; Play Services classes are read
 * field by field via SafeParcelReader, the others via plain `Parcel.read*`.
 * Any unlisted `kind` creates a [FilterTagBottomSheetItem].
 */
@Suppress("UNCHECKED_CAST")
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * The return type is Any, so callers cast the result to the class that matches the kind they
     * built this creator with; a mismatched cast fails at the caller, not here.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Play Services FIDO
        0 -> { // RegisterRequest
            // Locals start at null or 0 and keep that value if no field carries the matching id,
            // so an absent field reaches the constructor as null or 0. If an id appears twice, the
            // later value overwrites the earlier one.
            var string: String? = null
            var bytes: ByteArray? = null
            var secondString: String? = null
            var intValue = 0
            // validateObjectHeader reads the object header and returns an absolute end position;
            // for example, if the payload starts at position 108 and the header declares 40 bytes,
            // end is 148 and the loop below stops once dataPosition reaches 148.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // Each pass reads one field header and then that field's body, moving dataPosition
            // forward. Because fields are matched by id rather than by position, their order in
            // the data does not matter.
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                // The field id picks the local to fill, and each reader consumes exactly the size
                // recorded in header. skipUnknownField jumps over ids this branch does not handle,
                // so extra fields in the data do not stop parsing.
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> intValue = SafeParcelReader.readInt(parcel, header)
                    2 -> string = SafeParcelReader.createString(parcel, header)
                    3 -> bytes = SafeParcelReader.createByteArray(parcel, header)
                    4 -> secondString = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            // Throws if the loop did not stop exactly at end, for example when a field's declared
            // size runs past the object's declared length.
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Arguments follow the constructor's order, not the field ids. Here ids 1 to 4 happen
            // to line up with arguments 1 to 4, but later branches reorder them, so match each
            // local to its id when editing.
            RegisterRequest(intValue, string, bytes, secondString)
        }
        1 -> { // RegisterRequestParams
            var integer: Int? = null
            var doubleValue: Double? = null
            var uri: Uri? = null
            var registerRequests: ArrayList<RegisterRequest>? = null
            var registeredKeys: ArrayList<RegisteredKey>? = null
            var channelIdValue: ChannelIdValue? = null
            var string: String? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    // readIntegerObject and readDoubleObject return nullable boxes, so an absent
                    // or empty field stays null instead of becoming 0.
                    2 -> integer = SafeParcelReader.readIntegerObject(parcel, header)
                    3 -> doubleValue = SafeParcelReader.readDoubleObject(parcel, header)
                    4 -> uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                    // createTypedList builds each element with the given CREATOR. Ids 5 and 6 hold
                    // lists of the same classes that kinds 0 and 3 of this creator read
                    // standalone.
                    5 -> registerRequests = SafeParcelReader.createTypedList(parcel, header, RegisterRequest.CREATOR)
                    6 -> registeredKeys = SafeParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR)
                    7 -> channelIdValue = SafeParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR)
                    8 -> string = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            RegisterRequestParams(integer, doubleValue, uri, registerRequests, registeredKeys, channelIdValue, string)
        }
        2 -> { // RegisterResponseData
            var string: String? = null
            var bytes: ByteArray? = null
            var secondString: String? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> bytes = SafeParcelReader.createByteArray(parcel, header)
                    3 -> string = SafeParcelReader.createString(parcel, header)
                    4 -> secondString = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Arguments are reordered against the field ids: the string from id 3 goes first, the
            // string from id 4 second, and the bytes from id 2 last.
            RegisterResponseData(string, secondString, bytes)
        }
        3 -> { // RegisteredKey
            var string: String? = null
            var keyHandle: KeyHandle? = null
            var secondString: String? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    // The nested KeyHandle is rebuilt by its own CREATOR from the bytes of field
                    // 2, and the constructor below takes it ahead of the two strings.
                    2 -> keyHandle = SafeParcelReader.createParcelable(parcel, header, KeyHandle.CREATOR)
                    3 -> string = SafeParcelReader.createString(parcel, header)
                    4 -> secondString = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            RegisteredKey(keyHandle, string, secondString)
        }
        // Same field layout as kind 1, except that id 5 carries a byte array where kind 1 has a
        // list of RegisterRequest.
        4 -> { // SignRequestParams
            var integer: Int? = null
            var doubleValue: Double? = null
            var uri: Uri? = null
            var bytes: ByteArray? = null
            var registeredKeys: ArrayList<RegisteredKey>? = null
            var channelIdValue: ChannelIdValue? = null
            var string: String? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> integer = SafeParcelReader.readIntegerObject(parcel, header)
                    3 -> doubleValue = SafeParcelReader.readDoubleObject(parcel, header)
                    4 -> uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                    5 -> bytes = SafeParcelReader.createByteArray(parcel, header)
                    6 -> registeredKeys = SafeParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR)
                    7 -> channelIdValue = SafeParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR)
                    8 -> string = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            SignRequestParams(integer, doubleValue, uri, bytes, registeredKeys, channelIdValue, string)
        }
        5 -> { // SignResponseData
            var bytes: ByteArray? = null
            var string: String? = null
            var secondBytes: ByteArray? = null
            var thirdBytes: ByteArray? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> bytes = SafeParcelReader.createByteArray(parcel, header)
                    3 -> string = SafeParcelReader.createString(parcel, header)
                    4 -> secondBytes = SafeParcelReader.createByteArray(parcel, header)
                    5 -> thirdBytes = SafeParcelReader.createByteArray(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The string from id 3 is passed first, followed by the three byte arrays in id order
            // 2, 4, 5.
            SignResponseData(string, bytes, secondBytes, thirdBytes)
        }
        // GMS Auth
        6 -> { // zzaq
            var email: String? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val v = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(v)) {
                    1 -> SafeParcelReader.readInt(parcel, v)
                    2 -> email = SafeParcelReader.createString(parcel, v)
                    else -> SafeParcelReader.skipUnknownField(parcel, v)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzaq(email)
        }
        7 -> { // zzav
            var token: String? = null
            // status stays 0 when the data has no field with id 3.
            var status = 0
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val v = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(v)) {
                    1 -> SafeParcelReader.readInt(parcel, v)
                    2 -> token = SafeParcelReader.createString(parcel, v)
                    3 -> status = SafeParcelReader.readInt(parcel, v)
                    else -> SafeParcelReader.skipUnknownField(parcel, v)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzav(token, status)
        }
        8 -> { // zzax
            var email: String? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val v = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(v)) {
                    1 -> SafeParcelReader.readInt(parcel, v)
                    2 -> email = SafeParcelReader.createString(parcel, v)
                    else -> SafeParcelReader.skipUnknownField(parcel, v)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzax(email)
        }
        9 -> { // zzaz
            var sd: String? = null
            var tok: ByteArray? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val v = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(v)) {
                    1 -> SafeParcelReader.readInt(parcel, v)
                    2 -> sd = SafeParcelReader.createString(parcel, v)
                    3 -> tok = SafeParcelReader.createByteArray(parcel, v)
                    else -> SafeParcelReader.skipUnknownField(parcel, v)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzaz(sd, tok)
        }
        10 -> { // zzbb
            var email: String? = null
            var intent: PendingIntent? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val v = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(v)) {
                    1 -> SafeParcelReader.readInt(parcel, v)
                    2 -> email = SafeParcelReader.createString(parcel, v)
                    // The PendingIntent is rebuilt with its own CREATOR from the nested bytes of
                    // field 3, and stays null if that id is absent.
                    3 -> intent = SafeParcelReader.createParcelable(parcel, v, PendingIntent.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcel, v)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzbb(email, intent)
        }
        11 -> { // zzbw
            var token: String? = null
            var status = 0
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val v = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(v)) {
                    1 -> status = SafeParcelReader.readInt(parcel, v)
                    2 -> token = SafeParcelReader.createString(parcel, v)
                    else -> SafeParcelReader.skipUnknownField(parcel, v)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The int from id 1 comes first and the string second, the reverse of kind 7's
            // constructor order.
            zzbw(status, token)
        }
        // Bottom sheet item; nothing is read from the parcel
        12 -> EventHospitalFilterBottomSheetItem("", emptyList())
        // Jetpack Navigation
        13 -> NavBackStackEntryState(parcel)
        // Coil memory cache key
        14 -> {
            // Kind 14 has no object header or field ids: the data is a string, a count, then that
            // many key/value string pairs, so the reads must follow exactly this order. A null
            // string read here makes the !! throw NullPointerException.
            val name = parcel.readString()!!
            val size = parcel.readInt()
            // LinkedHashMap keeps the pairs in read order. A size of 0 gives an empty map, and a
            // negative size makes the LinkedHashMap constructor throw IllegalArgumentException.
            MemoryCache.Key(name, LinkedHashMap<String, String>(size).apply {
                // Kotlin evaluates arguments left to right, so each put reads the key before the
                // value; with size 2 the loop consumes four strings in the order key1, value1,
                // key2, value2.
                repeat(size) { put(parcel.readString()!!, parcel.readString()!!) }
            })
        }
        else -> FilterTagBottomSheetItem(-1, -1, DiffListManager(HashDiffItemCallback()))
    }

    /**
     * Uses the same kind-to-class mapping as createFromParcel, so an array built for a kind holds
     * that kind's objects. Every element starts as null.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // arrayOfNulls creates an array whose runtime element type is the named class, and the
        // unchecked cast at the end returns it as Array<Any?>. Storing an object of another class
        // into it fails at runtime with ArrayStoreException.
        0 -> arrayOfNulls<RegisterRequest>(size)
        1 -> arrayOfNulls<RegisterRequestParams>(size)
        2 -> arrayOfNulls<RegisterResponseData>(size)
        3 -> arrayOfNulls<RegisteredKey>(size)
        4 -> arrayOfNulls<SignRequestParams>(size)
        5 -> arrayOfNulls<SignResponseData>(size)
        6 -> arrayOfNulls<zzaq>(size)
        7 -> arrayOfNulls<zzav>(size)
        8 -> arrayOfNulls<zzax>(size)
        9 -> arrayOfNulls<zzaz>(size)
        10 -> arrayOfNulls<zzbb>(size)
        11 -> arrayOfNulls<zzbw>(size)
        12 -> arrayOfNulls<EventHospitalFilterBottomSheetItem>(size)
        13 -> arrayOfNulls<NavBackStackEntryState>(size)
        14 -> arrayOfNulls<MemoryCache.Key>(size)
        else -> arrayOfNulls<FilterTagBottomSheetItem>(size)
    } as Array<Any?>
}
