/*
 * Rebuilds parcelled objects for twenty-nine target types from one creator, whose kind number
 * picks the type. createFromParcel switches on kind. Most branches walk a SafeParcelReader object:
 * they read a header per field, store the value by field id into locals that start at defaults,
 * check the end position, then pass the locals to the type's constructor. Other branches read raw
 * Parcel values in a fixed order, or read one string and look it up through the type's fromString.
 * newArray uses the same kind numbering to allocate a typed array, so the two switches must stay
 * in step.
 */
package app.parcel3

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver

import com.google.android.gms.auth.api.proxy.ProxyRequest
import com.google.android.gms.auth.api.proxy.ProxyResponse
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import com.google.android.gms.fido.fido2.api.common.TokenBinding
import com.google.android.gms.fido.fido2.api.common.zzab
import com.google.android.gms.fido.fido2.api.common.zzad
import com.google.android.gms.fido.fido2.api.common.zzag
import com.google.android.gms.fido.fido2.api.common.zzai
import com.google.android.gms.fido.fido2.api.common.zzak
import com.google.android.gms.fido.fido2.api.common.zzz
import com.linecorp.linesdk.internal.pkce.PKCECode
import com.linecorp.linesdk.openchat.OpenChatRoomInfo
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.geometry.Tm128
import com.naver.maps.geometry.Utmk
import com.naver.maps.geometry.WebMercatorCoord

import app.button.ByteArrayHelper

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.ui.bottomsheet.bank.BankModel

import java.util.ArrayList

/**
 * kind is fixed at construction and read on every call. Each value from 0 to 28 selects one type,
 * and any other value, negatives included, selects ResidentKeyRequirement in both methods. So one
 * instance serves one type: for example, ParcelCreator(8) only ever builds LatLng and LatLng
 * arrays.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * The parcel's read position must sit at the start of this object's data, since each branch
     * reads forward from there. The result is typed Any, so callers cast it to the class their
     * kind selects.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // validateObjectHeader reads the object header and returns the absolute position where
            // this object's data ends. The loop below stops at that position, so fields belonging
            // to whatever follows in the parcel are not consumed.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var headers: Bundle? = null
            var versionCode = 0
            var timeoutMillis = 0L
            var method = 0
            var body: ByteArray? = null
            var url: String? = null
            // Fields are taken in whatever order they appear. Each id writes its own local, so a
            // repeated id keeps the last value read and an absent id keeps the default set above;
            // for example, no field 3 leaves timeoutMillis at 0L.
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                // Ids not listed here fall to skipUnknownField, which advances by the size the
                // header declares, so the next readHeader lands on the next field's header.
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> {
                        url = SafeParcelReader.createString(parcel, header)
                    }

                    2 -> {
                        method = SafeParcelReader.readInt(parcel, header)
                    }

                    3 -> {
                        timeoutMillis = SafeParcelReader.readLong(parcel, header)
                    }

                    4 -> {
                        body = SafeParcelReader.createByteArray(parcel, header)
                    }

                    5 -> {
                        headers = SafeParcelReader.createBundle(parcel, header)
                    }

                    1000 -> {
                        versionCode = SafeParcelReader.readInt(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            // ensureAtEnd checks that reading stopped exactly at end; a field whose declared size
            // runs past the object's end makes it throw instead of returning a partly read object.
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Argument order follows the constructor, not the field ids: the version from field
            // 1000 goes first and url from field 1 second, so any reordering here must be checked
            // against the constructor signature.
            ProxyRequest(versionCode, url, method, timeoutMillis, body, headers)
        }

        // Same loop shape as kind 0, for ProxyResponse. Field 1 holds the status passed second and
        // field 3 the status passed fourth; both are plain ints, so swapping them would still
        // compile.
        1 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var headers: Bundle? = null
            var body: ByteArray? = null
            var statusCode = 0
            var versionCode = 0
            var gmsStatusCode = 0
            var pendingIntent: PendingIntent? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> {
                        gmsStatusCode = SafeParcelReader.readInt(parcel, header)
                    }

                    2 -> {
                        // The nested PendingIntent is rebuilt through its own CREATOR from the
                        // bytes this header spans, and stays null when field 2 is absent.
                        pendingIntent = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            PendingIntent.CREATOR
                        )
                    }

                    3 -> {
                        statusCode = SafeParcelReader.readInt(parcel, header)
                    }

                    4 -> {
                        headers = SafeParcelReader.createBundle(parcel, header)
                    }

                    5 -> {
                        body = SafeParcelReader.createByteArray(parcel, header)
                    }

                    1000 -> {
                        versionCode = SafeParcelReader.readInt(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Arguments run version from field 1000, then fields 1, 2, 3, 4 and 5, so headers from
            // field 4 precede body from field 5.
            ProxyResponse(
                versionCode,
                gmsStatusCode,
                pendingIntent,
                statusCode,
                headers,
                body
            )
        }

        // The version code sits in field 1 here, not 1000; an id of 1000 in this object is not
        // matched and goes to the skip branch.
        2 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var bundle: Bundle? = null
            var versionCode = 0
            var extensionType = 0
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> {
                        versionCode = SafeParcelReader.readInt(parcel, header)
                    }

                    2 -> {
                        extensionType = SafeParcelReader.readInt(parcel, header)
                    }

                    3 -> {
                        bundle = SafeParcelReader.createBundle(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle)
        }

        // Only fields 2 and 5 are read; every other id is skipped. Either constructor argument is
        // null when its field is missing.
        3 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var consumerName: String? = null
            var googleSignInOptions: GoogleSignInOptions? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> {
                        consumerName = SafeParcelReader.createString(parcel, header)
                    }

                    5 -> {
                        googleSignInOptions = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            GoogleSignInOptions.CREATOR
                        )
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            SignInConfiguration(consumerName, googleSignInOptions)
        }

        // The parcel is handed straight to PKCECode's constructor, so the read order and the
        // amount consumed are decided there, not in this switch.
        4 -> PKCECode(parcel)

        // Kotlin evaluates arguments left to right, so the first string written becomes the first
        // constructor argument; either string may be null.
        5 -> OpenChatRoomInfo(parcel.readString(), parcel.readString())

        // Five raw values are read in the writer's order: a long, two strings, a nested
        // ImageTemplate resolved with BankModel's class loader, and an int turned into a boolean.
        // An int of 0 gives false, and any other value, such as 1 or -1, gives true.
        6 -> BankModel(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<ImageTemplate>(BankModel::class.java.classLoader),
            parcel.readInt() != 0
        )

        // One string is looked up through Transport.fromString; a string with no match raises the
        // library's unsupported-transport exception.
        7 -> try {
            Transport.fromString(parcel.readString())
        } catch (e: Transport.UnsupportedTransportException) {
            // Wrapping the exception in RuntimeException with the original as cause lets the
            // failure leave createFromParcel, so an unknown value aborts the unparceling instead
            // of yielding a null entry.
            throw RuntimeException(e)
        }

        // Two doubles are read in order and go to the first and second constructor parameters, so
        // the writer must emit them in that same order.
        8 -> LatLng(parcel.readDouble(), parcel.readDouble())

        // Two nested LatLng values are read through readParcelable, and the first read becomes the
        // first argument. A null entry fails the cast to LatLng and throws, so both corners must
        // be present in the parcel.
        9 -> LatLngBounds(parcel.readParcelable<LatLng>(LatLng::class.java.classLoader) as LatLng, parcel.readParcelable<LatLng>(
            LatLng::class.java.classLoader
        ) as LatLng)

        // Kinds 10, 11 and 12 share kind 8's layout of two doubles read in order; they differ only
        // in the coordinate class built.
        10 -> Tm128(parcel.readDouble(), parcel.readDouble())

        11 -> Utmk(parcel.readDouble(), parcel.readDouble())

        12 -> WebMercatorCoord(parcel.readDouble(), parcel.readDouble())

        // Same lookup-and-wrap pattern as kind 7, here for Attachment: an unmatched string ends
        // unparceling with a RuntimeException.
        13 -> try {
            Attachment.fromString(parcel.readString())
        } catch (e: Attachment.UnsupportedAttachmentException) {
            throw RuntimeException(e)
        }

        // Kinds 14 to 18 each expect a single field with id 1. Any other id is skipped, so an
        // object with no field 1 yields the default shown in each branch: false, 0L or null.
        14 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var enabled = false
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                // The test is written as id != 1 rather than as a when branch, but the effect
                // matches: id 1 is read and every other id is skipped.
                if (SafeParcelReader.getFieldId(header) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    enabled = SafeParcelReader.readBoolean(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // zzz receives the boolean from field 1, or false when that field is absent.
            zzz(enabled)
        }

        // Same single-field loop, reading a long; value stays 0L when field 1 is absent before it
        // is passed to zzab.
        15 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var value = 0L
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    value = SafeParcelReader.readLong(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzab(value)
        }

        // Identical to kind 14 apart from the class built, zzad.
        16 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var enabled = false
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    enabled = SafeParcelReader.readBoolean(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzad(enabled)
        }

        // Same boolean loop, building GoogleThirdPartyPaymentExtension; a missing field 1 passes
        // false.
        17 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var enabled = false
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    enabled = SafeParcelReader.readBoolean(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            GoogleThirdPartyPaymentExtension(enabled)
        }

        // The single field is read as a string here, so a missing field 1 passes null to zzag.
        18 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var value: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    value = SafeParcelReader.createString(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzag(value)
        }

        // Fields 1 to 3 are optional byte arrays and field 4 an int that stays 0 when absent; the
        // arrays are only wrapped after the loop ends.
        19 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var thirdBytes: ByteArray? = null
            var secondBytes: ByteArray? = null
            var firstBytes: ByteArray? = null
            val byteArrayHelper: ByteArrayHelper? = null
            var intValue = 0
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> {
                        firstBytes = SafeParcelReader.createByteArray(parcel, header)
                    }

                    2 -> {
                        secondBytes = SafeParcelReader.createByteArray(parcel, header)
                    }

                    3 -> {
                        thirdBytes = SafeParcelReader.createByteArray(parcel, header)
                    }

                    4 -> {
                        intValue = SafeParcelReader.readInt(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Each present array is wrapped by ByteArrayHelper.fromBytes with its own length; for
            // example, a 32-byte first array becomes fromBytes(32, firstBytes). An absent array
            // passes null in its slot instead of a wrapper.
            zzai(
                if (firstBytes == null) null else ByteArrayHelper.fromBytes(firstBytes.size, firstBytes),
                if (secondBytes == null) null else ByteArrayHelper.fromBytes(secondBytes.size, secondBytes),
                if (thirdBytes == null) byteArrayHelper else ByteArrayHelper.fromBytes(
                    thirdBytes.size,
                    thirdBytes
                ),
                intValue
            )
        }

        // Field 1 is an array of byte arrays read in one call; an absent field passes null to
        // zzak.
        20 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var byteArrays: Array<ByteArray?>? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    byteArrays = SafeParcelReader.createByteArrayArray(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            zzak(byteArrays)
        }

        // Reads the creation options. The ids handled start at 2, so a field with id 1 is skipped
        // like any unknown id.
        21 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var publicKeyCredentialRpEntity: PublicKeyCredentialRpEntity? = null
            var publicKeyCredentialUserEntity: PublicKeyCredentialUserEntity? = null
            var challenge: ByteArray? = null
            var parameters: ArrayList<PublicKeyCredentialParameters>? = null
            // timeoutSeconds and requestId are boxed, so an absent field reaches the constructor
            // as null rather than 0.
            var timeoutSeconds: Double? = null
            var excludeList: ArrayList<PublicKeyCredentialDescriptor>? = null
            var authenticatorSelectionCriteria: AuthenticatorSelectionCriteria? = null
            var requestId: Int? = null
            var tokenBinding: TokenBinding? = null
            var attestationPreference: String? = null
            var authenticationExtensions: AuthenticationExtensions? = null
            var jsonData: String? = null
            var resultReceiver: ResultReceiver? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> {
                        publicKeyCredentialRpEntity = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            PublicKeyCredentialRpEntity.CREATOR
                        )
                    }

                    3 -> {
                        publicKeyCredentialUserEntity = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            PublicKeyCredentialUserEntity.CREATOR
                        )
                    }

                    4 -> {
                        challenge = SafeParcelReader.createByteArray(parcel, header)
                    }

                    5 -> {
                        // createTypedList rebuilds each element through the given CREATOR, so the
                        // list holds PublicKeyCredentialParameters in the order they were written.
                        parameters =
                            SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                PublicKeyCredentialParameters.CREATOR
                            )
                    }

                    6 -> {
                        timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header)
                    }

                    7 -> {
                        excludeList =
                            SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                PublicKeyCredentialDescriptor.CREATOR
                            )
                    }

                    8 -> {
                        authenticatorSelectionCriteria = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AuthenticatorSelectionCriteria.CREATOR
                        )
                    }

                    9 -> {
                        requestId = SafeParcelReader.readIntegerObject(parcel, header)
                    }

                    10 -> {
                        tokenBinding =
                            SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR)
                    }

                    11 -> {
                        attestationPreference = SafeParcelReader.createString(parcel, header)
                    }

                    12 -> {
                        authenticationExtensions = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AuthenticationExtensions.CREATOR
                        )
                    }

                    13 -> {
                        jsonData = SafeParcelReader.createString(parcel, header)
                    }

                    14 -> {
                        resultReceiver =
                            SafeParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Arguments follow field order 2 to 14, one per id, so a field added to the loop needs
            // a matching position in this call.
            PublicKeyCredentialCreationOptions(
                publicKeyCredentialRpEntity,
                publicKeyCredentialUserEntity,
                challenge,
                parameters,
                timeoutSeconds,
                excludeList,
                authenticatorSelectionCriteria,
                requestId,
                tokenBinding,
                attestationPreference,
                authenticationExtensions,
                jsonData,
                resultReceiver
            )
        }

        // Builds PublicKeyCredential from an id string, a type string, raw id bytes and up to
        // three nested authenticator responses, each left null when its field is absent.
        22 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var id: String? = null
            var type: String? = null
            var rawId: ByteArray? = null
            var authenticatorAttestationResponse: AuthenticatorAttestationResponse? = null
            var authenticatorAssertionResponse: AuthenticatorAssertionResponse? = null
            var authenticatorErrorResponse: AuthenticatorErrorResponse? = null
            var authenticationExtensionsClientOutputs: AuthenticationExtensionsClientOutputs? =
                null
            var attachment: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> {
                        id = SafeParcelReader.createString(parcel, header)
                    }

                    2 -> {
                        type = SafeParcelReader.createString(parcel, header)
                    }

                    3 -> {
                        rawId = SafeParcelReader.createByteArray(parcel, header)
                    }

                    4 -> {
                        authenticatorAttestationResponse = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AuthenticatorAttestationResponse.CREATOR
                        )
                    }

                    5 -> {
                        authenticatorAssertionResponse = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AuthenticatorAssertionResponse.CREATOR
                        )
                    }

                    6 -> {
                        authenticatorErrorResponse = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AuthenticatorErrorResponse.CREATOR
                        )
                    }

                    7 -> {
                        authenticationExtensionsClientOutputs = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AuthenticationExtensionsClientOutputs.CREATOR
                        )
                    }

                    8 -> {
                        attachment = SafeParcelReader.createString(parcel, header)
                    }

                    9 -> {
                        SafeParcelReader.createString(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The eight values from fields 1 to 8 are passed in id order.
            PublicKeyCredential(
                id,
                type,
                rawId,
                authenticatorAttestationResponse,
                authenticatorAssertionResponse,
                authenticatorErrorResponse,
                authenticationExtensionsClientOutputs,
                attachment
            )
        }

        // Descriptor ids start at 2; transports is a typed list rebuilt element by element through
        // Transport.CREATOR and stays null when field 4 is missing.
        23 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var type: String? = null
            var id: ByteArray? = null
            var transports: ArrayList<Transport>? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> {
                        type = SafeParcelReader.createString(parcel, header)
                    }

                    3 -> {
                        id = SafeParcelReader.createByteArray(parcel, header)
                    }

                    4 -> {
                        transports =
                            SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            PublicKeyCredentialDescriptor(type, id, transports)
        }

        // algorithm is read as a boxed Int, so a missing field 3 passes null rather than 0.
        24 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var type: String? = null
            var algorithm: Int? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> {
                        type = SafeParcelReader.createString(parcel, header)
                    }

                    3 -> {
                        algorithm = SafeParcelReader.readIntegerObject(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            PublicKeyCredentialParameters(type, algorithm)
        }

        // Request options use ids 2 to 12. requestId from field 6 is an Int and longRequestId from
        // field 10 a Long; they are read by separate boxed readers, so each may be null
        // independently of the other.
        25 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var challenge: ByteArray? = null
            var timeoutSeconds: Double? = null
            var rpId: String? = null
            var allowList: ArrayList<PublicKeyCredentialDescriptor>? = null
            var requestId: Int? = null
            var tokenBinding: TokenBinding? = null
            var userVerification: String? = null
            var authenticationExtensions: AuthenticationExtensions? = null
            var longRequestId: Long? = null
            var jsonData: String? = null
            var resultReceiver: ResultReceiver? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> {
                        challenge = SafeParcelReader.createByteArray(parcel, header)
                    }

                    3 -> {
                        timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header)
                    }

                    4 -> {
                        rpId = SafeParcelReader.createString(parcel, header)
                    }

                    5 -> {
                        allowList =
                            SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                PublicKeyCredentialDescriptor.CREATOR
                            )
                    }

                    6 -> {
                        requestId = SafeParcelReader.readIntegerObject(parcel, header)
                    }

                    7 -> {
                        tokenBinding =
                            SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR)
                    }

                    8 -> {
                        userVerification = SafeParcelReader.createString(parcel, header)
                    }

                    9 -> {
                        authenticationExtensions = SafeParcelReader.createParcelable(
                            parcel,
                            header,
                            AuthenticationExtensions.CREATOR
                        )
                    }

                    10 -> {
                        longRequestId = SafeParcelReader.readLongObject(parcel, header)
                    }

                    11 -> {
                        jsonData = SafeParcelReader.createString(parcel, header)
                    }

                    12 -> {
                        resultReceiver =
                            SafeParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Arguments follow field order 2 to 12, the same one-per-id pattern as kind 21.
            PublicKeyCredentialRequestOptions(
                challenge,
                timeoutSeconds,
                rpId,
                allowList,
                requestId,
                tokenBinding,
                userVerification,
                authenticationExtensions,
                longRequestId,
                jsonData,
                resultReceiver
            )
        }

        // Three optional strings from ids 2, 3 and 4 are passed in that order; each is null when
        // its field is missing.
        26 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var id: String? = null
            var name: String? = null
            var icon: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> {
                        id = SafeParcelReader.createString(parcel, header)
                    }

                    3 -> {
                        name = SafeParcelReader.createString(parcel, header)
                    }

                    4 -> {
                        icon = SafeParcelReader.createString(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            PublicKeyCredentialRpEntity(id, name, icon)
        }

        // Same lookup-and-wrap pattern as kind 7, for PublicKeyCredentialType.
        27 -> try {
            PublicKeyCredentialType.fromString(parcel.readString())
        } catch (e: PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException) {
            throw RuntimeException(e)
        }

        // The user entity's id arrives as bytes in field 2, followed by three strings in fields 3
        // to 5.
        28 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var id: ByteArray? = null
            var name: String? = null
            var icon: String? = null
            var displayName: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> {
                        id = SafeParcelReader.createByteArray(parcel, header)
                    }

                    3 -> {
                        name = SafeParcelReader.createString(parcel, header)
                    }

                    4 -> {
                        icon = SafeParcelReader.createString(parcel, header)
                    }

                    5 -> {
                        displayName = SafeParcelReader.createString(parcel, header)
                    }

                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The constructor takes the id bytes last, after name, icon and displayName, unlike
            // the field order where id comes first. Misplacing the byte array would not compile,
            // but the three strings could be reordered without any compile error.
            PublicKeyCredentialUserEntity(name, icon, displayName, id)
        }

        else -> try {
            // Reached for every kind outside 0 to 28. A null string is replaced before the lookup,
            // and an unmatched value has its library exception wrapped in RuntimeException, as in
            // kind 7.
            ResidentKeyRequirement.fromString(parcel.readString() ?: "")
        } catch (e: ResidentKeyRequirement.UnsupportedResidentKeyRequirementException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Each branch allocates an array whose runtime element type is the selected class, and the
     * cast to Array<Any?> is unchecked. JVM arrays are covariant, so the cast succeeds, but later
     * storing an object of another class in the array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (this.kind) {
        // The numbering mirrors createFromParcel; for example, kind 0 with newArray(3) returns
        // three null ProxyRequest slots.
        0 -> arrayOfNulls<ProxyRequest>(size)
        1 -> arrayOfNulls<ProxyResponse>(size)
        2 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
        3 -> arrayOfNulls<SignInConfiguration>(size)
        4 -> arrayOfNulls<PKCECode>(size)
        5 -> arrayOfNulls<OpenChatRoomInfo>(size)
        6 -> arrayOfNulls<BankModel>(size)
        7 -> arrayOfNulls<Transport>(size)
        8 -> arrayOfNulls<LatLng>(size)
        9 -> arrayOfNulls<LatLngBounds>(size)
        10 -> arrayOfNulls<Tm128>(size)
        11 -> arrayOfNulls<Utmk>(size)
        12 -> arrayOfNulls<WebMercatorCoord>(size)
        13 -> arrayOfNulls<Attachment>(size)
        14 -> arrayOfNulls<zzz>(size)
        15 -> arrayOfNulls<zzab>(size)
        16 -> arrayOfNulls<zzad>(size)
        17 -> arrayOfNulls<GoogleThirdPartyPaymentExtension>(size)
        18 -> arrayOfNulls<zzag>(size)
        19 -> arrayOfNulls<zzai>(size)
        20 -> arrayOfNulls<zzak>(size)
        21 -> arrayOfNulls<PublicKeyCredentialCreationOptions>(size)
        22 -> arrayOfNulls<PublicKeyCredential>(size)
        23 -> arrayOfNulls<PublicKeyCredentialDescriptor>(size)
        24 -> arrayOfNulls<PublicKeyCredentialParameters>(size)
        25 -> arrayOfNulls<PublicKeyCredentialRequestOptions>(size)
        26 -> arrayOfNulls<PublicKeyCredentialRpEntity>(size)
        27 -> arrayOfNulls<PublicKeyCredentialType>(size)
        // As in createFromParcel, every kind not matched above gets a ResidentKeyRequirement
        // array.
        28 -> arrayOfNulls<PublicKeyCredentialUserEntity>(size)
        else -> arrayOfNulls<ResidentKeyRequirement>(size)
    } as Array<Any?>
}
