package app.parcel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import android.text.TextUtils
import app.crop.CropCornerShape
import app.crop.CropShape
import app.crop.Guidelines
import app.crop.RequestSizeOptions
import app.crop.ScaleType
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzek
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.DeviceOrientation
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzbe
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.measurement.internal.zzon
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitRequest
import com.google.android.gms.recaptchabase.InitResult
import com.google.android.gms.signin.internal.zaa
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.bottomsheet.text.TextBottomSheetItem
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterCodeCell
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.component.common.HyperLinkItemInString
import jalvitro.mobile.ui.screen.login.models.FindResultModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel

/**
 * Shared [Parcelable.Creator] that builds one of several parcelable types,
 * selected by [parcelClass].
 */
class MultiParcelCreator(@JvmField val parcelClass: Int) : Parcelable.Creator<Any?> {

    /**
     * Builds one object of the type picked by parcelClass. Two layouts are read here. The cases
     * read with plain Parcel calls are positional: values carry no tags, so the read order must
     * match the write order exactly, and one extra or missing read shifts every later value. The
     * cases read with SafeParcelReader are tagged: each field carries its id and size, so field
     * order does not matter and unknown ids are skipped.
     */
    override fun createFromParcel(
        parcel: Parcel,
    ): Any? {
        // Any parcelClass outside 0..28, including a negative one, falls to the else branch and
        // builds zaa. newArray uses the same numbering, so an id has to change in both places
        // together.
        return when (parcelClass) {
            27 -> {
                // Positional reads: four ints, then two ints turned into booleans (non-zero is
                // true), then the url string. That is six ints (24 bytes) before the string.
                return HyperLinkItem(
                    start = parcel.readInt(),
                    end = parcel.readInt(),
                    color = parcel.readInt(),
                    fontSize = parcel.readInt(),
                    isBold = parcel.readInt() != 0,
                    isUnderLine = parcel.readInt() != 0,
                    url = parcel.readString()
                )
            }

            28 -> {
                // This order (two strings, two ints, two boolean ints, one string) differs from
                // case 27 and has to mirror its own writer.
                return HyperLinkItemInString(
                    bindString = parcel.readString(),
                    linkString = parcel.readString(),
                    start = parcel.readInt(),
                    end = parcel.readInt(),
                    isBold = parcel.readInt() != 0,
                    isUnderLine = parcel.readInt() != 0,
                    linkableString = parcel.readString()
                )
            }

            26 -> {
                // Nothing is read from the parcel; an empty cell is always returned.
                return FilterTagCell(
                    tagId = -1L,
                    type = -1L,
                    value = FormatResources(-1)
                )
            }

            25 -> {
                // The !! throws NullPointerException when a null CodeTemplate was written. The
                // flag that follows is a non-zero int meaning true.
                return FilterCodeCell(
                    codeTemplate = parcel.readParcelable<CodeTemplate>(FilterCodeCell::class.java.classLoader)!!,
                    isSelected = parcel.readInt() != 0,
                    onClickCheckBox = parcel.readSerializable() as (CodeTemplate) -> Unit
                )
            }

            24 -> {
                // validateObjectHeader reads the object header and returns the offset where this
                // object ends. The loop then walks one field header at a time until that offset.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // Every field here is skipped by its declared size, whatever its id, so InitResult
                // is built with no values. The parcel position still ends exactly at end, so
                // anything written after this object lines up.
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    SafeParcelReader.getFieldId(header)
                    SafeParcelReader.skipUnknownField(parcel, header)
                }
                // ensureAtEnd throws when the position is not exactly at end, for example when a
                // field's declared size ran past the object.
                SafeParcelReader.ensureAtEnd(parcel, end)
                InitResult()
            }

            23 -> {
                // Same as case 24: each field is skipped by size, and InitRequest gets no values
                // from the parcel.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    SafeParcelReader.getFieldId(header)
                    SafeParcelReader.skipUnknownField(parcel, header)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                InitRequest()
            }

            22 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        // Only field 1 is read. When it is absent, a stays null.
                        1 -> field1 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ExecuteResult().apply {
                    a = field1
                }
            }

            21 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field1: String? = null
                var field2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        // Ids 1 and 2 map to a and b. A missing id leaves its value null.
                        1 -> field1 = SafeParcelReader.createString(parcel, header)
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ExecuteRequest().apply {
                    this.a = field1
                    this.b = field2
                }
            }

            // Positional layout. Booleans arrive as single bytes (non-zero is true), and enums
            // arrive as an ordinal index.
            20 ->
                CropImageOptions(0).also { cropImageOptions ->
                    cropImageOptions.P1 = ""
                    cropImageOptions.b = parcel.readByte() != 0.toByte()
                    cropImageOptions.a = parcel.readByte() != 0.toByte()
                    // entries[index] throws IndexOutOfBoundsException for an index outside the
                    // enum. Reordering or removing constants changes which value an index written
                    // earlier maps to. The same holds for every entries[...] read below.
                    cropImageOptions.c = CropShape.entries[parcel.readInt()]
                    cropImageOptions.d = CropCornerShape.entries[parcel.readInt()]
                    cropImageOptions.e = parcel.readFloat()
                    cropImageOptions.f = parcel.readFloat()
                    cropImageOptions.g = parcel.readFloat()
                    cropImageOptions.h = Guidelines.entries[parcel.readInt()]
                    cropImageOptions.i = ScaleType.entries[parcel.readInt()]
                    cropImageOptions.j = parcel.readByte() != 0.toByte()
                    cropImageOptions.l = parcel.readByte() != 0.toByte()
                    cropImageOptions.m = parcel.readInt()
                    cropImageOptions.n = parcel.readByte() != 0.toByte()
                    cropImageOptions.o = parcel.readByte() != 0.toByte()
                    cropImageOptions.p = parcel.readByte() != 0.toByte()
                    cropImageOptions.q = parcel.readInt()
                    cropImageOptions.r = parcel.readFloat()
                    cropImageOptions.s = parcel.readByte() != 0.toByte()
                    cropImageOptions.t = parcel.readInt()
                    cropImageOptions.u = parcel.readInt()
                    cropImageOptions.v = parcel.readFloat()
                    cropImageOptions.w = parcel.readInt()
                    cropImageOptions.x = parcel.readFloat()
                    cropImageOptions.y = parcel.readFloat()
                    cropImageOptions.z = parcel.readFloat()
                    cropImageOptions.A = parcel.readInt()
                    cropImageOptions.B = parcel.readInt()
                    cropImageOptions.C = parcel.readFloat()
                    cropImageOptions.D = parcel.readInt()
                    cropImageOptions.E = parcel.readInt()
                    cropImageOptions.F = parcel.readInt()
                    cropImageOptions.G = parcel.readInt()
                    cropImageOptions.H = parcel.readInt()
                    cropImageOptions.I = parcel.readInt()
                    cropImageOptions.J = parcel.readInt()
                    cropImageOptions.V = parcel.readInt()
                    // CHAR_SEQUENCE_CREATOR reads the kind-and-text form written by
                    // TextUtils.writeToParcel and can yield null.
                    cropImageOptions.W = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    cropImageOptions.X = parcel.readInt()
                    // readValue reads a type tag first, so a written null comes back as a null Int
                    // instead of 0.
                    cropImageOptions.Y = parcel.readValue(Int::class.java.classLoader) as Int?
                    cropImageOptions.Z = parcel.readParcelable(Uri::class.java.classLoader)
                    // valueOf needs the exact constant name. A null string throws through !!, and
                    // an unknown name throws IllegalArgumentException.
                    cropImageOptions.t1 = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
                    cropImageOptions.u1 = parcel.readInt()
                    cropImageOptions.v1 = parcel.readInt()
                    cropImageOptions.w1 = parcel.readInt()
                    cropImageOptions.x1 = RequestSizeOptions.entries[parcel.readInt()]
                    cropImageOptions.y1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.z1 = parcel.readParcelable(Rect::class.java.classLoader)
                    cropImageOptions.A1 = parcel.readInt()
                    cropImageOptions.B1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.C1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.D1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.E1 = parcel.readInt()
                    cropImageOptions.F1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.G1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.H1 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    cropImageOptions.I1 = parcel.readInt()
                    cropImageOptions.J1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.K1 = parcel.readByte() != 0.toByte()
                    cropImageOptions.L1 = parcel.readString()
                    // createStringArrayList returns null when a null list was written.
                    cropImageOptions.M1 = parcel.createStringArrayList()
                    cropImageOptions.N1 = parcel.readFloat()
                    cropImageOptions.O1 = parcel.readInt()
                    // The !! throws when a null string was written here.
                    cropImageOptions.P1 = parcel.readString()!!
                    // k is read here, after P1, not next to j and l. The position follows the
                    // writer, not the letter order.
                    cropImageOptions.k = parcel.readByte() != 0.toByte()
                    cropImageOptions.Q1 = parcel.readInt()
                    // Each of these four nullable ints is read with its own type tag, so each can
                    // be null independently.
                    cropImageOptions.R1 = parcel.readValue(Int::class.java.classLoader) as Int?
                    cropImageOptions.S1 = parcel.readValue(Int::class.java.classLoader) as Int?
                    cropImageOptions.T1 = parcel.readValue(Int::class.java.classLoader) as Int?
                    cropImageOptions.U1 = parcel.readValue(Int::class.java.classLoader) as Int?
                }

            // Positional constructor arguments: two Uris, a serialized Exception, a float array,
            // two Rects and two ints. createFloatArray returns null for a null array, and the !!
            // then throws.
            19 -> CropImage.ActivityResult(
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readSerializable() as Exception?,
                parcel.createFloatArray()!!,
                parcel.readParcelable(Rect::class.java.classLoader),
                parcel.readParcelable(Rect::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )

            // Nine strings in fixed order, then a PhoneCountry, then the count-prefixed terms
            // list.
            18 -> SignUpBundleModel(
                provider = parcel.readString(),
                id = parcel.readString(),
                password = parcel.readString(),
                name = parcel.readString(),
                birth = parcel.readString(),
                gender = parcel.readString(),
                email = parcel.readString(),
                phoneNumber = parcel.readString(),
                confirmCode = parcel.readString(),
                phoneCountry = parcel.readParcelable<PhoneCountry>(SignUpBundleModel::class.java.classLoader),
                terms = parcel.readInt().let {
                    // terms is an int count followed by that many longs. For example, count 3
                    // takes 4 + 3 × 8 = 28 bytes. Count 0 gives an empty list, and a negative
                    // count makes the ArrayList constructor throw IllegalArgumentException.
                    val list = ArrayList<Long>(it)
                    for (i in 0 until it) {
                        list.add(parcel.readLong())
                    }
                    list
                }
            )

            // Six strings, read in this exact order.
            17 -> FindResultModel(
                screenType = parcel.readString(),
                countryCode = parcel.readString(),
                name = parcel.readString(),
                phoneNumber = parcel.readString(),
                receiveCode = parcel.readString(),
                email = parcel.readString()
            )

            16 -> InfoBottomSheetItem(
                title = parcel.readString(),
                price = parcel.readString(),
                button = if (parcel.readInt() != 0) {
                    // A non-zero marker int means a HyperLinkItem follows. A zero means null, and
                    // nothing more is read for button.
                    HyperLinkItem.CREATOR.createFromParcel(parcel)
                } else null,
                bottomAnchor = if (parcel.readInt() != 0) {
                    // Same marker rule: the anchor int is read only when the preceding int is
                    // non-zero.
                    parcel.readInt()
                } else null
            )

            // Any id not listed below (1, 17, 20, 33, or above 36) is skipped by size. Each absent
            // field keeps the default set here.
            15 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field8: String? = null
                var field12: String? = null
                var field19: String? = null
                var field21: Boolean? = null
                var field23: ArrayList<String>? = null
                var field24: String? = null
                var field27: String? = null
                var field35: String? = null
                var field6: Long = 0
                var field7: Long = 0
                var field13: Long = 0
                var field14: Long = 0
                var field22: Long = 0
                var field29: Long = 0
                var field34: Long = 0
                var field9 = true
                var field16 = true
                var field10 = false
                var field15 = 0
                var field18 = false
                var field28 = false
                var field32 = 0
                // -2147483648 is Int.MIN_VALUE widened to Long.
                var field11: Long = -2147483648
                // These four strings default to empty when absent, while the other strings default
                // to null.
                var field25: String? = ""
                var field26: String? = ""
                var field31: String? = ""
                var field36: String? = ""
                var field30 = 100
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        3 -> field3 = SafeParcelReader.createString(parcel, header)
                        4 -> field4 = SafeParcelReader.createString(parcel, header)
                        5 -> field5 = SafeParcelReader.createString(parcel, header)
                        6 -> field6 = SafeParcelReader.readLong(parcel, header)
                        7 -> field7 = SafeParcelReader.readLong(parcel, header)
                        8 -> field8 = SafeParcelReader.createString(parcel, header)
                        9 -> field9 = SafeParcelReader.readBoolean(parcel, header)
                        10 -> field10 = SafeParcelReader.readBoolean(parcel, header)
                        11 -> field11 = SafeParcelReader.readLong(parcel, header)
                        12 -> field12 = SafeParcelReader.createString(parcel, header)
                        13 -> field13 = SafeParcelReader.readLong(parcel, header)
                        14 -> field14 = SafeParcelReader.readLong(parcel, header)
                        15 -> field15 = SafeParcelReader.readInt(parcel, header)
                        16 -> field16 = SafeParcelReader.readBoolean(parcel, header)
                        18 -> field18 = SafeParcelReader.readBoolean(parcel, header)
                        19 -> field19 = SafeParcelReader.createString(parcel, header)
                        21 -> field21 = SafeParcelReader.readBooleanObject(parcel, header)
                        22 -> field22 = SafeParcelReader.readLong(parcel, header)
                        23 -> field23 = SafeParcelReader.createStringList(parcel, header)
                        24 -> field24 = SafeParcelReader.createString(parcel, header)
                        25 -> field25 = SafeParcelReader.createString(parcel, header)
                        26 -> field26 = SafeParcelReader.createString(parcel, header)
                        27 -> field27 = SafeParcelReader.createString(parcel, header)
                        28 -> field28 = SafeParcelReader.readBoolean(parcel, header)
                        29 -> field29 = SafeParcelReader.readLong(parcel, header)
                        30 -> field30 = SafeParcelReader.readInt(parcel, header)
                        31 -> field31 = SafeParcelReader.createString(parcel, header)
                        32 -> field32 = SafeParcelReader.readInt(parcel, header)
                        34 -> field34 = SafeParcelReader.readLong(parcel, header)
                        35 -> field35 = SafeParcelReader.createString(parcel, header)
                        36 -> field36 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments go in field-id order, leaving out ids that are never read.
                zzo(
                    field2, field3, field4, field5, field6, field7, field8, field9, field10,
                    field11, field12, field13, field14, field15, field16, field18, field19, field21, field22,
                    field23, field24, field25, field26, field27, field28, field29, field30, field31, field32,
                    field34, field35, field36
                )
            }

            14 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field1 = 0
                var field2: String? = null
                // Boxed fields stay null when absent, while field3 falls back to 0.
                var field4: Long? = null
                var field5: Float? = null
                var field6: String? = null
                var field7: String? = null
                var field8: Double? = null
                var field3: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readInt(parcel, header)
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        3 -> field3 = SafeParcelReader.readLong(parcel, header)
                        4 -> field4 = SafeParcelReader.readLongObject(parcel, header)
                        5 -> field5 = SafeParcelReader.readFloatObject(parcel, header)
                        6 -> field6 = SafeParcelReader.createString(parcel, header)
                        7 -> field7 = SafeParcelReader.createString(parcel, header)
                        8 -> field8 = SafeParcelReader.readDoubleObject(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zzon(
                    field1,
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field8
                )
            }

            13 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field1: String? = null
                var field2: Long = 0
                var field3 = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.createString(parcel, header)
                        2 -> field2 = SafeParcelReader.readLong(parcel, header)
                        3 -> field3 = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zzno(field1, field2, field3)
            }

            12 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field2: String? = null
                var field3: zzbe? = null
                var field4: String? = null
                var field5: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        // Field 3 is a nested object read with zzbe.CREATOR, and it stays null
                        // when absent.
                        3 -> field3 = SafeParcelReader.createParcelable(parcel, header, zzbe.CREATOR)
                        4 -> field4 = SafeParcelReader.createString(parcel, header)
                        5 -> field5 = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zzbf(field2, field3, field4, field5)
            }

            11 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    // The bundle is at id 2 here. Case 10 reads its bundle at id 1.
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zzbe(bundle)
            }

            10 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    // Only id 1 is read as the bundle. When it is absent, zzaj receives null.
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zzaj(bundle)
            }

            9 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field2: String? = null
                var field3: String? = null
                var field4: zzon? = null
                var field7: String? = null
                var field8: zzbf? = null
                var field10: zzbf? = null
                var field12: zzbf? = null
                var field5: Long = 0
                var field9: Long = 0
                var field11: Long = 0
                var field6 = false
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        3 -> field3 = SafeParcelReader.createString(parcel, header)
                        // Fields 4, 8, 10 and 12 are nested objects read through their CREATORs
                        // and stay null when absent.
                        4 -> field4 = SafeParcelReader.createParcelable(parcel, header, zzon.CREATOR)
                        5 -> field5 = SafeParcelReader.readLong(parcel, header)
                        6 -> field6 = SafeParcelReader.readBoolean(parcel, header)
                        7 -> field7 = SafeParcelReader.createString(parcel, header)
                        8 -> field8 = SafeParcelReader.createParcelable(parcel, header, zzbf.CREATOR)
                        9 -> field9 = SafeParcelReader.readLong(parcel, header)
                        10 -> field10 = SafeParcelReader.createParcelable(parcel, header, zzbf.CREATOR)
                        11 -> field11 = SafeParcelReader.readLong(parcel, header)
                        12 -> field12 = SafeParcelReader.createParcelable(parcel, header, zzbf.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zzae(
                    field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12
                )
            }

            8 -> TextBottomSheetItem("", "", 91, false)

            7 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // geofences stays null when field 1 is absent.
                var geofences: ArrayList<zzek>? = null
                var field2 = 0
                var field4: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> geofences = SafeParcelReader.createTypedList(parcel, header, zzek.CREATOR)
                        2 -> field2 = SafeParcelReader.readInt(parcel, header)
                        4 -> field4 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Constructor order is field2, field4, then the list, not field-id order.
                GeofencingRequest(field2, field4, geofences)
            }

            6 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field6 = false
                var field2: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        2 -> field2 = SafeParcelReader.readLong(parcel, header)
                        6 -> field6 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Only ids 2 and 6 are read. Ids 3 to 5 and all others are skipped by size.
                DeviceOrientationRequest(field2, field6)
            }

            5 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field4 = 0.0f
                var field5 = 0.0f
                var field8 = 0.0f
                var field9 = 0.0f
                var field7: Byte = 0
                var field6: Long = 0
                // field1 stays null when absent. Ids 2 and 3 are skipped.
                var field1: FloatArray? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.createFloatArray(parcel, header)
                        4 -> field4 = SafeParcelReader.readFloat(parcel, header)
                        5 -> field5 = SafeParcelReader.readFloat(parcel, header)
                        6 -> field6 = SafeParcelReader.readLong(parcel, header)
                        7 -> field7 = SafeParcelReader.readByte(parcel, header)
                        8 -> field8 = SafeParcelReader.readFloat(parcel, header)
                        9 -> field9 = SafeParcelReader.readFloat(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                DeviceOrientation(
                    field1, field4, field5, field6, field7, field8, field9
                )
            }

            4 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field1 = 0
                var field2 = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readInt(parcel, header)
                        2 -> field2 = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                DetectedActivity(field1, field2)
            }

            3 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // workSource starts as an empty WorkSource, not null, so an absent id 6 still
                // passes a non-null value.
                var workSource: WorkSource? = WorkSource()
                var extra: zze? = null
                var field2 = 0
                var field5 = false
                var field7 = 0
                // When absent, fields 1 and 4 default to Long.MAX_VALUE and field3 to 102. Id 8 is
                // skipped.
                var field1 = Long.MAX_VALUE
                var field4 = Long.MAX_VALUE
                var field3 = 102
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readLong(parcel, header)
                        2 -> field2 = SafeParcelReader.readInt(parcel, header)
                        3 -> field3 = SafeParcelReader.readInt(parcel, header)
                        4 -> field4 = SafeParcelReader.readLong(parcel, header)
                        5 -> field5 = SafeParcelReader.readBoolean(parcel, header)
                        6 -> workSource =
                            SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR)

                        7 -> field7 = SafeParcelReader.readInt(parcel, header)
                        9 -> {
                            extra = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR)
                        }
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // field7 is passed right after field5, and workSource and extra come last. This
                // follows the constructor, not the id order.
                CurrentLocationRequest(
                    field1,
                    field2,
                    field3,
                    field4,
                    field5,
                    field7,
                    workSource,
                    extra
                )
            }

            2 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var events: ArrayList<ActivityTransitionEvent>? = null
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> events =
                            SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                ActivityTransitionEvent.CREATOR
                            )

                        2 -> bundle = SafeParcelReader.createBundle(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Both events and bundle stay null when their ids are absent.
                ActivityTransitionResult(events, bundle)
            }

            1 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var transitions: ArrayList<ActivityTransition>? = null
                var field2: String? = null
                var clients: ArrayList<ClientIdentity>? = null
                var field4: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> transitions =
                            SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                ActivityTransition.CREATOR
                            )

                        2 -> field2 = SafeParcelReader.createString(parcel, header)
                        3 -> clients =
                            SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR)

                        4 -> field4 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ActivityTransitionRequest(
                    transitions, field2, clients, field4
                )
            }

            0 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field3: Long = 0
                var field1 = 0
                var field2 = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readInt(parcel, header)
                        2 -> field2 = SafeParcelReader.readInt(parcel, header)
                        3 -> field3 = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ActivityTransitionEvent(field1, field2, field3)
            }

            else -> {
                // Fallback for every parcelClass not handled above. Ids 1 and 2 are ints and id 3
                // is an Intent, which stays null when absent.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var intent: Intent? = null
                var field1 = 0
                var field2 = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.readInt(parcel, header)
                        2 -> field2 = SafeParcelReader.readInt(parcel, header)
                        3 -> intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zaa(field1, field2, intent)
            }
        }
    }

    /**
     * Returns a null-filled array of the given size, typed by parcelClass. The numbering must
     * match createFromParcel so arrays and elements agree.
     */
    override fun newArray(
        size: Int,
    ): Array<out Any?>? {
        // Any parcelClass outside 0..28 gets a zaa array, matching the else branch of
        // createFromParcel.
        return when (parcelClass) {
            0 -> arrayOfNulls<ActivityTransitionEvent?>(size)
            1 -> arrayOfNulls<ActivityTransitionRequest?>(size)
            2 -> arrayOfNulls<ActivityTransitionResult?>(size)
            3 -> arrayOfNulls<CurrentLocationRequest?>(size)
            4 -> arrayOfNulls<DetectedActivity?>(size)
            5 -> arrayOfNulls<DeviceOrientation?>(size)
            6 -> arrayOfNulls<DeviceOrientationRequest?>(size)
            7 -> arrayOfNulls<GeofencingRequest?>(size)
            8 -> arrayOfNulls<TextBottomSheetItem?>(size)
            9 -> arrayOfNulls<zzae?>(size)
            10 -> arrayOfNulls<zzaj?>(size)
            11 -> arrayOfNulls<zzbe?>(size)
            12 -> arrayOfNulls<zzbf?>(size)
            13 -> arrayOfNulls<zzno?>(size)
            14 -> arrayOfNulls<zzon?>(size)
            15 -> arrayOfNulls<zzo?>(size)
            16 -> arrayOfNulls<InfoBottomSheetItem?>(size)
            17 -> arrayOfNulls<FindResultModel?>(size)
            18 -> arrayOfNulls<SignUpBundleModel?>(size)
            19 -> arrayOfNulls<CropImage.ActivityResult?>(size)
            20 -> arrayOfNulls<CropImageOptions?>(size)
            21 -> arrayOfNulls<ExecuteRequest?>(size)
            22 -> arrayOfNulls<ExecuteResult?>(size)
            23 -> arrayOfNulls<InitRequest?>(size)
            24 -> arrayOfNulls<InitResult?>(size)
            25 -> arrayOfNulls<FilterCodeCell?>(size)
            26 -> arrayOfNulls<FilterTagCell?>(size)
            27 -> arrayOfNulls<HyperLinkItem?>(size)
            28 -> arrayOfNulls<HyperLinkItemInString?>(size)
            else -> arrayOfNulls<zaa?>(size)
        }
    }
}
