/*
 * Rebuilds objects from an Android Parcel, with the target type chosen by an integer fixed when
 * the creator is constructed. One creator covers LINE SDK types, Google auth and identity types,
 * androidx activity-result types and a support-library ResultReceiver. Most Google types are read
 * field by field through SafeParcelReader: the object header yields an end bound, each field
 * header's id selects a local variable, unknown ids are skipped, and the collected values go to
 * the constructor once the end is checked. LINE types hand the parcel to their own Parcel
 * constructors, and newArray mirrors the same integer-to-type mapping for arrays.
 */
package app.parcel2

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.auth.AccountChangeEvent
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.AccountChangeEventsResponse
import com.google.android.gms.auth.TokenData
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData
import com.google.android.gms.auth.api.accounttransfer.zzs
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineFriendProfile
import com.linecorp.linesdk.LineGroup
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.LineProfile
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult

import java.util.ArrayList

/**
 * A Parcelable.Creator<Any> whose behavior is set entirely by creatorType. Values 0 through 28
 * each select one type, and every other value, negative ones included, falls through to
 * SignInPassword in both methods. Because the result is typed as Any, callers must cast it to
 * whatever type their creatorType implies, and a creator built with the wrong number will misread
 * the parcel rather than report a type mismatch.
 */
@Suppress("unused")
class SwitchingParcelCreator(val creatorType: Int): Parcelable.Creator<Any> {

    /**
     * Consumes one object from the parcel at its current position and leaves the position just
     * after it, so the caller can go on reading whatever follows. The layout expected depends on
     * creatorType: plain Parcel reads for types 0, 12 and 13, LINE constructors for 1 to 7 and 16
     * to 18, and the SafeParcelable field layout for the rest.
     */
    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): Any {
        return when (creatorType) {
            // Type 0 reads only a strong binder from the parcel; everything else about the
            // ResultReceiver comes from its no-argument constructor.
            0 -> {
                val receiver = ResultReceiver()
                // A null binder skips the whole lookup below, so the receiver is returned with a
                // null callback attached.
                val binder: IBinder? = parcel.readStrongBinder()
                // Read for its side effect of loading the stub class.
                ResultReceiverStub.transactionCode
                var callback: ResultReceiverCallback? = null
                if (binder != null) {
                    // queryLocalInterface returns the in-process object when the binder was
                    // created in this process under the same descriptor, letting calls skip IPC;
                    // for a binder from another process it returns null.
                    val local: IInterface? = binder.queryLocalInterface(ResultReceiverCallback.DESCRIPTOR)
                    // The type check also rejects a local object registered under this descriptor
                    // that is not a ResultReceiverCallback; such a binder is treated like a remote
                    // one and wrapped.
                    if (local != null && local is ResultReceiverCallback) {
                        callback = local
                    } else {
                        // For a remote binder, a new proxy is created and given the binder through
                        // its remote field.
                        val proxy = ResultReceiverCallbackProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                // The callback is attached only after the receiver is constructed, whether it is
                // the local object, the proxy or null.
                receiver.a = callback
                receiver
            }
            // Types 1 to 7 delegate all reading to each LINE class's Parcel constructor, so the
            // field layout lives in those classes and this method only chooses which constructor
            // runs.
            1 -> LineAccessToken(parcel)
            2 -> LineApiError(parcel)
            3 -> LineCredential(parcel)
            4 -> LineFriendProfile(parcel)
            5 -> LineGroup(parcel)
            6 -> LineIdToken(parcel)
            7 -> LineProfile(parcel)
            // Type 8 uses the SafeParcelable layout. Each local starts at 0, 0L or null, so a
            // field missing from the parcel reaches the constructor with that default instead of
            // failing.
            8 -> {
                var type = 0
                var userId: Long = 0
                var accountName: String? = null
                var eventType = 0
                var eventIndex = 0
                var annotation: String? = null
                // validateObjectHeader reads the object header and returns a position; the loop
                // below uses it as the end bound, reading field headers until dataPosition reaches
                // it.
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    // Fields are matched by id, not by position, so a writer may emit them in any
                    // order. A repeated id overwrites the earlier value, and ids not listed here
                    // are skipped so that extra fields do not break parsing.
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> type = SafeParcelReader.readInt(parcel, fieldHeader)
                        // userId is read as a 64-bit long, while the other numeric fields of this
                        // object are ints.
                        2 -> userId = SafeParcelReader.readLong(parcel, fieldHeader)
                        3 -> accountName = SafeParcelReader.createString(parcel, fieldHeader)
                        4 -> eventType = SafeParcelReader.readInt(parcel, fieldHeader)
                        5 -> eventIndex = SafeParcelReader.readInt(parcel, fieldHeader)
                        6 -> annotation = SafeParcelReader.createString(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                // ensureAtEnd checks that field reading stopped exactly at the end bound, so a
                // field that overran its object fails here instead of shifting every read that
                // follows.
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                AccountChangeEvent(type, userId, accountName, eventType, eventIndex, annotation)
            }
            // Type 9 reads requestType at id 2 and callingPackage at id 3. The constructor
            // receives them in that id order, which differs from the order in which the locals are
            // declared.
            9 -> {
                var versionCode = 0
                var account: Account? = null
                var callingPackage: String? = null
                var requestType = 0
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, fieldHeader)
                        2 -> requestType = SafeParcelReader.readInt(parcel, fieldHeader)
                        3 -> callingPackage = SafeParcelReader.createString(parcel, fieldHeader)
                        // account is a nested Parcelable read inside its field with
                        // Account.CREATOR; when the field is absent it stays null.
                        4 -> account = SafeParcelReader.createParcelable(parcel, fieldHeader, Account.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                AccountChangeEventsRequest(versionCode, requestType, callingPackage, account)
            }
            // Type 10 wraps a version code and a list of events; each list element is decoded by
            // AccountChangeEvent.CREATOR, not by the type 8 branch of this class.
            10 -> {
                var versionCode = 0
                var events: ArrayList<AccountChangeEvent>? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, fieldHeader)
                        // A missing list field leaves events null rather than an empty list, and
                        // the null is passed on as is.
                        2 -> events = SafeParcelReader.createTypedList(parcel, fieldHeader, AccountChangeEvent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                AccountChangeEventsResponse(versionCode, events)
            }
            // Type 11 gathers seven token fields; booleans default to false and every string or
            // list defaults to null.
            11 -> {
                var versionCode = 0
                var token: String? = null
                var expiryTimeSecs: Long? = null
                var isCacheable = false
                var isPresetToken = false
                var scopes: ArrayList<String>? = null
                var service: String? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, fieldHeader)
                        2 -> token = SafeParcelReader.createString(parcel, fieldHeader)
                        // expiryTimeSecs is a nullable Long read with readLongObject, so an absent
                        // field stays null and is distinct from an explicit 0.
                        3 -> expiryTimeSecs = SafeParcelReader.readLongObject(parcel, fieldHeader)
                        4 -> isCacheable = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        5 -> isPresetToken = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        // createStringList yields an ArrayList<String>, and scopes stays null when
                        // its field is missing.
                        6 -> scopes = SafeParcelReader.createStringList(parcel, fieldHeader)
                        7 -> service = SafeParcelReader.createString(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                TokenData(versionCode, token, expiryTimeSecs, isCacheable, isPresetToken, scopes, service)
            }
            // Type 12 uses plain Parcel reads, not the SafeParcelable layout: an int result code,
            // then an int presence flag, then the Intent only if that flag is non-zero. For a
            // parcel holding 5 then 0, the result is ActivityResult(5, null) and no Intent bytes
            // are consumed.
            12 -> {
                val resultCode = parcel.readInt()
                var data: Intent? = null
                if (parcel.readInt() != 0) {
                    // Intent.CREATOR reads the Intent inline without a class-name prefix, so it
                    // only matches an Intent written with writeToParcel, not with writeParcelable.
                    data = Intent.CREATOR.createFromParcel(parcel)
                }

                ActivityResult(resultCode, data)
            }
            // Type 13 reads in argument order, which Kotlin evaluates left to right: an
            // IntentSender, an optional fill-in Intent, then two ints for the third and fourth
            // constructor parameters. readParcelable expects the class-name prefix that
            // writeParcelable writes, and a null IntentSender throws from the non-null assertion.
            13 -> {
                IntentSenderRequest(
                    parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                    parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            // Type 14 collects a version code and five string lists, each null when absent, and
            // passes them to zzs in the same order as their field ids 1 to 6.
            14 -> {
                var versionCode = 0
                var supportedDataProfileGroups: ArrayList<String>? = null
                var excludedDataItems: ArrayList<String>? = null
                var supportedLocationRequestGroups: ArrayList<String>? = null
                var supportedPermissionGroups: ArrayList<String>? = null
                var supportedSensorGroups: ArrayList<String>? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, fieldHeader)
                        2 -> supportedDataProfileGroups = SafeParcelReader.createStringList(parcel, fieldHeader)
                        3 -> excludedDataItems = SafeParcelReader.createStringList(parcel, fieldHeader)
                        4 -> supportedLocationRequestGroups = SafeParcelReader.createStringList(parcel, fieldHeader)
                        5 -> supportedPermissionGroups = SafeParcelReader.createStringList(parcel, fieldHeader)
                        6 -> supportedSensorGroups = SafeParcelReader.createStringList(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                zzs(versionCode, supportedDataProfileGroups, excludedDataItems, supportedLocationRequestGroups, supportedPermissionGroups, supportedSensorGroups)
            }
            // Type 15 reads a boolean at id 2 and a long at id 3; the constructor takes them in id
            // order, after version and before isFrp, not in the order the locals are declared.
            15 -> {
                var version = 0
                var encryptedSignalsVersion = 0L
                var minSupportedOsVersion = false
                var isFrp = false
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> version = SafeParcelReader.readInt(parcel, fieldHeader)
                        2 -> minSupportedOsVersion = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        3 -> encryptedSignalsVersion = SafeParcelReader.readLong(parcel, fieldHeader)
                        4 -> isFrp = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                DeviceMetaData(version, minSupportedOsVersion, encryptedSignalsVersion, isFrp)
            }
            // Types 16 to 18 again delegate to the LINE classes' own Parcel constructors, with no
            // reading done here.
            16 -> LineAuthenticationConfig(parcel)
            17 -> LineAuthenticationParams(parcel)
            18 -> LineLoginResult(parcel)
            // Type 19 builds an AuthorizationRequest from nine fields, including a typed Scope
            // list, a nested Account and a Bundle; every missing field defaults to null or false.
            19 -> {
                var scopes: ArrayList<Scope>? = null
                var resourceParameters: String? = null
                var isOfflineAccess = false
                var isIdTokenRequested = false
                var account: Account? = null
                var hostedDomain: String? = null
                var logSessionId: String? = null
                var requestVisibleActions = false
                var extras: Bundle? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        // createTypedList decodes each list element with Scope.CREATOR, so the
                        // elements must have been written as a typed list of Scope objects.
                        1 -> scopes = SafeParcelReader.createTypedList(parcel, fieldHeader, Scope.CREATOR)
                        2 -> resourceParameters = SafeParcelReader.createString(parcel, fieldHeader)
                        3 -> isOfflineAccess = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        4 -> isIdTokenRequested = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        5 -> account = SafeParcelReader.createParcelable(parcel, fieldHeader, Account.CREATOR)
                        6 -> hostedDomain = SafeParcelReader.createString(parcel, fieldHeader)
                        7 -> logSessionId = SafeParcelReader.createString(parcel, fieldHeader)
                        8 -> requestVisibleActions = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        // createBundle reads the Bundle nested inside the field, and extras stays
                        // null if that field is absent.
                        9 -> extras = SafeParcelReader.createBundle(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                AuthorizationRequest(
                    scopes,
                    resourceParameters,
                    isOfflineAccess,
                    isIdTokenRequested,
                    account,
                    hostedDomain,
                    logSessionId,
                    requestVisibleActions,
                    extras
                )
            }
            // Type 20 reads three token strings, a granted-scope string list, a nested
            // GoogleSignInAccount and a PendingIntent, and passes them to the constructor in id
            // order 1 to 6.
            20 -> {
                var accessToken: String? = null
                var idToken: String? = null
                var serverAuthToken: String? = null
                var grantedScopes: ArrayList<String>? = null
                var account: GoogleSignInAccount? = null
                var pendingIntent: PendingIntent? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> accessToken = SafeParcelReader.createString(parcel, fieldHeader)
                        2 -> idToken = SafeParcelReader.createString(parcel, fieldHeader)
                        3 -> serverAuthToken = SafeParcelReader.createString(parcel, fieldHeader)
                        4 -> grantedScopes = SafeParcelReader.createStringList(parcel, fieldHeader)
                        // The account is decoded by GoogleSignInAccount.CREATOR within the bounds
                        // of its own field, so its inner layout does not affect the outer loop.
                        5 -> account = SafeParcelReader.createParcelable(parcel, fieldHeader, GoogleSignInAccount.CREATOR)
                        6 -> pendingIntent = SafeParcelReader.createParcelable(parcel, fieldHeader, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                AuthorizationResult(
                    accessToken,
                    idToken,
                    serverAuthToken,
                    grantedScopes,
                    account,
                    pendingIntent
                )
            }
            // Type 21 holds a single PendingIntent at id 1, null when absent; types 25 and 27 use
            // the same shape and differ only in the wrapper class they build.
            21 -> {
                var pendingIntent: PendingIntent? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> pendingIntent = SafeParcelReader.createParcelable(parcel, fieldHeader, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                BeginSignInResult(pendingIntent)
            }
            // Type 22 carries only a version code at id 1, which stays 0 if the field is missing.
            22 -> {
                // GetPhoneNumberHintIntentRequest
                var versionCode = 0
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> versionCode = SafeParcelReader.readInt(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                GetPhoneNumberHintIntentRequest(versionCode)
            }
            // Type 23 declares its locals in a different order from the field ids, but the
            // constructor receives them in id order 1 to 6, starting with clientId and nonce.
            23 -> {
                var filterByHostedDomain = false
                var preferEphemeral = 0
                var clientId: String? = null
                var serverClientId: String? = null
                var hostedDomain: String? = null
                var nonce: String? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> clientId = SafeParcelReader.createString(parcel, fieldHeader)
                        2 -> nonce = SafeParcelReader.createString(parcel, fieldHeader)
                        3 -> serverClientId = SafeParcelReader.createString(parcel, fieldHeader)
                        4 -> hostedDomain = SafeParcelReader.createString(parcel, fieldHeader)
                        5 -> filterByHostedDomain = SafeParcelReader.readBoolean(parcel, fieldHeader)
                        // preferEphemeral is read as an int, not a boolean, and defaults to 0.
                        6 -> preferEphemeral = SafeParcelReader.readInt(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                GetSignInIntentRequest(clientId, nonce, serverClientId, hostedDomain, filterByHostedDomain, preferEphemeral)
            }
            // Type 24 reads a PendingIntent at id 1 with PendingIntent.CREATOR, three strings and
            // a string list at ids 2 to 5, and an int requestorState at id 6 that defaults to 0.
            24 -> {
                var pendingIntent: PendingIntent? = null
                var tokenRequesterId: String? = null
                var authCode: String? = null
                var requestedScopes: ArrayList<String>? = null
                var consentPendingIntent: String? = null
                var requestorState = 0
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> pendingIntent = SafeParcelReader.createParcelable(parcel, fieldHeader, PendingIntent.CREATOR)
                        2 -> tokenRequesterId = SafeParcelReader.createString(parcel, fieldHeader)
                        3 -> authCode = SafeParcelReader.createString(parcel, fieldHeader)
                        4 -> requestedScopes = SafeParcelReader.createStringList(parcel, fieldHeader)
                        5 -> consentPendingIntent = SafeParcelReader.createString(parcel, fieldHeader)
                        6 -> requestorState = SafeParcelReader.readInt(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                SaveAccountLinkingTokenRequest(pendingIntent, tokenRequesterId, authCode, requestedScopes, consentPendingIntent, requestorState)
            }
            // Type 25 uses the single-PendingIntent layout of type 21 and wraps the result in
            // SaveAccountLinkingTokenResult.
            25 -> {
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)

                var parcelable: PendingIntent? = null
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> parcelable = SafeParcelReader.createParcelable(parcel, fieldHeader, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                SaveAccountLinkingTokenResult(parcelable)
            }
            // Type 26 nests a SignInPassword at id 1, decoded by that class's own CREATOR rather
            // than by the fallback branch of this class; context is an int that defaults to 0.
            26 -> {
                var password: SignInPassword? = null
                var clientId: String? = null
                var context = 0
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> password = SafeParcelReader.createParcelable(parcel, fieldHeader, SignInPassword.CREATOR)
                        2 -> clientId = SafeParcelReader.createString(parcel, fieldHeader)
                        3 -> context = SafeParcelReader.readInt(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                SavePasswordRequest(password, clientId, context)
            }
            // Type 27 uses the same single-PendingIntent layout once more, this time producing
            // SavePasswordResult.
            27 -> {
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)

                var parcelable: PendingIntent? = null
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> parcelable = SafeParcelReader.createParcelable(parcel, fieldHeader, PendingIntent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                SavePasswordResult(parcelable)
            }
            // Type 28 declares its locals alphabetically, while the constructor takes them in
            // field-id order 1 to 9, starting with id. Reordering the arguments to match the
            // declarations would swap values between string parameters without any compile error.
            28 -> {
                var clientDataJSON: String? = null
                var displayName: String? = null
                var familyName: String? = null
                var givenName: String? = null
                var iconUri: Uri? = null
                var id: String? = null
                var name: String? = null
                var phoneNumber: String? = null
                var publicKeyCredential: PublicKeyCredential? = null
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> id = SafeParcelReader.createString(parcel, fieldHeader)
                        2 -> displayName = SafeParcelReader.createString(parcel, fieldHeader)
                        3 -> name = SafeParcelReader.createString(parcel, fieldHeader)
                        4 -> clientDataJSON = SafeParcelReader.createString(parcel, fieldHeader)
                        // iconUri and publicKeyCredential are nested Parcelables read with their
                        // own CREATORs; any of the nine fields may be absent and then stays null.
                        5 -> iconUri = SafeParcelReader.createParcelable(parcel, fieldHeader, Uri.CREATOR)
                        6 -> phoneNumber = SafeParcelReader.createString(parcel, fieldHeader)
                        7 -> givenName = SafeParcelReader.createString(parcel, fieldHeader)
                        8 -> familyName = SafeParcelReader.createString(parcel, fieldHeader)
                        9 -> publicKeyCredential = SafeParcelReader.createParcelable(parcel, fieldHeader, PublicKeyCredential.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                SignInCredential(
                    id,
                    displayName,
                    name,
                    clientDataJSON,
                    iconUri,
                    phoneNumber,
                    givenName,
                    familyName,
                    publicKeyCredential
                )
            }
            else -> {
                // Default: SignInPassword
                var password: String? = null
                var username: String? = null
                // Any creatorType outside 0 to 28 reaches this branch; id 1 fills password and id
                // 2 fills username, and the two are passed in that order.
                val headerStart = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < headerStart) {
                    val fieldHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(fieldHeader)) {
                        1 -> password = SafeParcelReader.createString(parcel, fieldHeader)
                        2 -> username = SafeParcelReader.createString(parcel, fieldHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, fieldHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, headerStart)
                SignInPassword(password, username)
            }
        }
    }

    /**
     * Returns an array of size nulls whose element type follows the same creatorType mapping as
     * createFromParcel, so type 8 yields an AccountChangeEvent array. Both when blocks must list
     * the same types for the same numbers, and a negative size throws from the array allocation.
     */
    @Suppress("DEPRECATION")
    override fun newArray(size: Int): Array<out Any?> {
        return when (creatorType) {
            0 -> arrayOfNulls<ResultReceiver>(size)
            1 -> arrayOfNulls<LineAccessToken>(size)
            2 -> arrayOfNulls<LineApiError>(size)
            3 -> arrayOfNulls<LineCredential>(size)
            4 -> arrayOfNulls<LineFriendProfile>(size)
            5 -> arrayOfNulls<LineGroup>(size)
            6 -> arrayOfNulls<LineIdToken>(size)
            7 -> arrayOfNulls<LineProfile>(size)
            8 -> arrayOfNulls<AccountChangeEvent>(size)
            9 -> arrayOfNulls<AccountChangeEventsRequest>(size)
            10 -> arrayOfNulls<AccountChangeEventsResponse>(size)
            11 -> arrayOfNulls<TokenData>(size)
            12 -> arrayOfNulls<ActivityResult>(size)
            13 -> arrayOfNulls<IntentSenderRequest>(size)
            14 -> arrayOfNulls<zzs>(size)
            15 -> arrayOfNulls<DeviceMetaData>(size)
            16 -> arrayOfNulls<LineAuthenticationConfig>(size)
            17 -> arrayOfNulls<LineAuthenticationParams>(size)
            18 -> arrayOfNulls<LineLoginResult>(size)
            19 -> arrayOfNulls<AuthorizationRequest>(size)
            20 -> arrayOfNulls<AuthorizationResult>(size)
            21 -> arrayOfNulls<BeginSignInResult>(size)
            22 -> arrayOfNulls<GetPhoneNumberHintIntentRequest>(size)
            23 -> arrayOfNulls<GetSignInIntentRequest>(size)
            24 -> arrayOfNulls<SaveAccountLinkingTokenRequest>(size)
            25 -> arrayOfNulls<SaveAccountLinkingTokenResult>(size)
            26 -> arrayOfNulls<SavePasswordRequest>(size)
            27 -> arrayOfNulls<SavePasswordResult>(size)
            28 -> arrayOfNulls<SignInCredential>(size)
            else -> arrayOfNulls<SignInPassword>(size)
        }
    }
}
