/*
 * Rebuilds one of many parcelable types from a Parcel, choosing the type by the integer passed at
 * construction, so one creator class can act as CREATOR for each of them. Each branch of
 * createFromParcel reads in one of three ways: plain reads in the writer's order, the SafeParcel
 * layout of an object header followed by id-tagged fields, or handing the parcel to the target
 * type's own CREATOR. newArray maps the same ids to typed arrays of nulls. Both methods depend
 * only on parcelClass, so an instance always builds the same type.
 */
package app.parcel

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.DeviceOrientation
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.GeofencingRequest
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
     * Reads from the parcel's current data position and leaves it just past the object. Branches
     * that read plain values store no names or tags, so swapping two reads of the same type would
     * assign values to the wrong properties without any error.
     */
    override fun createFromParcel(
        parcel: Parcel,
    ): Any? {
        // Any parcelClass outside 0..28 or in 9..15, including a negative one, falls to the else branch and
        // builds zaa. newArray uses the same numbering, so an id has to change in both places
        // together.
        return when (parcelClass) {
            // Four ints, then two ints read as booleans where any non-zero value is true, then a
            // string; a null string makes the !! throw a NullPointerException.
            27 -> {
                return HyperLinkItem(
                    originContentRes = parcel.readInt(),
                    accentWordRes = parcel.readInt(),
                    accentColorRes = parcel.readInt(),
                    accentStyleRes = parcel.readInt(),
                    isUnderLine = parcel.readInt() != 0,
                    isHyperLink = parcel.readInt() != 0,
                    linkUrl = parcel.readString()!!
                )
            }

            // Same layout as id 27 except that the first two values are strings instead of ints,
            // so reading one type's data as the other would misread every later field.
            28 -> {
                return HyperLinkItemInString(
                    originContentValue = parcel.readString()!!,
                    accentWordValue = parcel.readString()!!,
                    accentColorRes = parcel.readInt(),
                    accentStyleRes = parcel.readInt(),
                    isUnderLine = parcel.readInt() != 0,
                    isHyperLink = parcel.readInt() != 0,
                    linkUrl = parcel.readString()!!
                )
            }

            26 -> {
                // Nothing is read from the parcel; an empty cell is always returned.
                return FilterTagCell(
                    parentId = -1L,
                    id = -1L,
                    resource = FormatResources(-1)
                )
            }

            // The CodeTemplate is read with FilterCodeCell's class loader, and a null one fails
            // the !!. The boolean is a non-zero int, and the last value comes back through Java
            // serialization and is cast to a nullable function type, so a null stays null.
            25 -> {
                return FilterCodeCell(
                    code = parcel.readParcelable<CodeTemplate>(FilterCodeCell::class.java.classLoader)!!,
                    checked = parcel.readInt() != 0,
                    onClick = parcel.readSerializable() as ((FilterCodeCell) -> Unit)?
                )
            }

            // validateObjectHeader reads the SafeParcel object header and returns the position
            // where this object's data ends. Each loop pass reads one field header and skips that
            // field's payload, so every field is discarded and InitResult gets no data from the
            // parcel.
            24 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    SafeParcelReader.getFieldId(header)
                    SafeParcelReader.skipUnknownField(parcel, header)
                }
                // ensureAtEnd throws SafeParcelReader.ParseException if the position is anywhere
                // other than end, for example when the last field's declared size ran past the
                // object.
                SafeParcelReader.ensureAtEnd(parcel, end)
                InitResult()
            }

            // Same skip-everything loop as id 24: the bytes are consumed so the position ends
            // after the object, but nothing is kept.
            23 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    SafeParcelReader.getFieldId(header)
                    SafeParcelReader.skipUnknownField(parcel, header)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                InitRequest()
            }

            // Only field id 1 is taken, as a string; if it is absent, a stays null. Fields may
            // arrive in any order, and any other id is skipped rather than rejected, so data with
            // extra field ids still parses.
            22 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> field1 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ExecuteResult().apply {
                    a = field1
                }
            }

            // Both fields are strings, so the field id, not the order, decides which value goes to
            // a and which to b; a parcel with only field 2 gives a null a.
            21 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var field1: String? = null
                var field2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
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

            // The Parcelize-generated CREATOR is a plain public static field that Kotlin source cannot name.
            20 -> (CropImageOptions::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel)

            // Delegates to the library's own CREATOR, so the layout read here is whatever that
            // class writes.
            19 -> CropImage.ActivityResult.CREATOR.createFromParcel(parcel)

            // Nine strings, then a PhoneCountry, each forced non-null with !!, then the terms
            // list; no tags are stored, so this order must match the writer field by field.
            18 -> SignUpBundleModel(
                provider = parcel.readString()!!,
                id = parcel.readString()!!,
                password = parcel.readString()!!,
                name = parcel.readString()!!,
                birth = parcel.readString()!!,
                gender = parcel.readString()!!,
                email = parcel.readString()!!,
                phoneNumber = parcel.readString()!!,
                confirmCode = parcel.readString()!!,
                phoneCountry = parcel.readParcelable<PhoneCountry>(SignUpBundleModel::class.java.classLoader)!!,
                terms = parcel.readInt().let {
                    // The list is stored as a count int followed by that many longs: a count of 3
                    // reads exactly three longs, a count of 0 gives an empty list, and a negative
                    // count makes the ArrayList constructor throw IllegalArgumentException.
                    val list = ArrayList<Long>(it)
                    for (i in 0 until it) {
                        list.add(parcel.readLong())
                    }
                    list
                }
            )

            // Six strings in fixed order; a null at any position throws at its !!.
            17 -> FindResultModel(
                channel = parcel.readString()!!,
                countryCode = parcel.readString()!!,
                phoneOrEmail = parcel.readString()!!,
                verifyCode = parcel.readString()!!,
                id = parcel.readString()!!,
                name = parcel.readString()!!
            )

            // Both optional members use a leading int as a presence marker. For layoutId, the ints
            // 1 then 42 give 42, while a single 0 gives null and uses up only one int.
            16 -> InfoBottomSheetItem(
                title = parcel.readString()!!,
                infoContent = parcel.readString()!!,
                hyperLinkItem = if (parcel.readInt() != 0) {
                    // A non-zero marker int means a HyperLinkItem follows. A zero means null, and
                    // nothing more is read for hyperLinkItem.
                    HyperLinkItem.CREATOR.createFromParcel(parcel)
                } else null,
                layoutId = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null
            )

            // As with id 26, nothing is read: two empty strings and false are passed whatever the
            // parcel holds.
            8 -> TextBottomSheetItem("", "", false)

            // Ids 3, 5, 6 and 7 delegate to each location type's own CREATOR, which reads that
            // type's SafeParcel layout.
            7 -> GeofencingRequest.CREATOR.createFromParcel(parcel)

            6 -> DeviceOrientationRequest.CREATOR.createFromParcel(parcel)

            5 -> DeviceOrientation.CREATOR.createFromParcel(parcel)

            // Two int fields matched by id; an absent field stays 0, so an object with no fields
            // gives DetectedActivity(0, 0).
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

            3 -> CurrentLocationRequest.CREATOR.createFromParcel(parcel)

            // Field 1 is a typed list of ActivityTransitionEvent, each rebuilt by its CREATOR, and
            // field 2 is an optional Bundle. events has no default, so if field 1 never appears,
            // events!! throws a NullPointerException, while a missing bundle is passed on as null.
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
                ActivityTransitionResult(events!!, bundle)
            }

            // Field 1 must be present or transitions!! throws; fields 2, 3 and 4 may be missing
            // and are then passed as null, in id order 1 to 4.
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
                    transitions!!, field2, clients, field4
                )
            }

            // field3 is declared first, but the constructor gets the fields in id order 1, 2, 3.
            // Absent fields stay 0, so an object holding only field 2 with value 3 gives
            // ActivityTransitionEvent(0, 3, 0).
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

            else -> zaa.CREATOR.createFromParcel(parcel)
        }
    }

    /**
     * Returns an array of nulls whose element type matches what createFromParcel builds for the
     * same id, so callers that fill typed arrays get the right component type. A negative size
     * makes arrayOfNulls throw NegativeArraySizeException.
     */
    override fun newArray(
        size: Int,
    ): Array<out Any?>? {
        // Any parcelClass outside 0..28 or in 9..15 gets a zaa array, matching the else branch of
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
