/*
 * Runs the splash-time login check. checkAndInitialize accepts an existing session, or else tries
 * to exchange a legacy access token through exchangeToken. On success it records Play services
 * availability, registers the device and renews tokens through refreshAccessToken, clearing the
 * encrypted tokens if that renewal fails. All three network calls parse replies the same way: the
 * body on HTTP 200, otherwise the error body decoded with Gson, and null on any exception.
 * onLoginComplete then builds and pushes a user property from the member summary and scrap count.
 */
package app.splash

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.common.LocalizedStringResolver
import app.core.PlayServicesUtil
import app.logging.Logger2 as AppLog
import app.logging.Logger2 as LogTree
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.CountScrapsUseCase
import app.usecase.EventRepositoryHolderAlt
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.InitializationUseCase
import app.usecase.PreferenceContextHolder
import app.usecase.PreferenceManagerHolder
import app.usecase.PreferenceRepositoryUseCase
import app.usecase.SetPreferredLanguageUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.auth.Exchange
import jalvitro.mobile.domain.model.network.auth.RefreshToken
import jalvitro.mobile.domain.model.network.scrap.ScrapCount
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

@HiltViewModel
class AppStartupViewModel @Inject constructor(
	@ApplicationContext private val appContext: Context,
	private val refreshTokenUseCase: PreferenceRepositoryUseCase,
	private val tokenExchangeUseCase: EventRepositoryHolderAlt,
	private val getSummaryUseCase: FetchMemberSummaryUseCase,
	internal val initializationUseCase: InitializationUseCase,
	private val scrapCountUseCase: CountScrapsUseCase,
	internal val pref: UserSession,
	private val appState: ApplicationStateManager,
	internal val checkLanguageSettingTargetUseCase: PreferenceManagerHolder,
	internal val isAppUpdateUserForLanguageUseCase: PreferenceContextHolder,
	internal val updateAppLanguageUseCase: SetPreferredLanguageUseCase,
	internal val resourceManager: LocalizedStringResolver,
) : AppViewModel() {

	/**
	 * Starts false, and deferredLinkHandled reads and writes only this field, so resetting either
	 * one resets both.
	 */
	var stateFlag: Boolean = false

	/** The login flag MainRootNavigationLambda passes to the main root as EXTRA_NAVIGATE_LOGIN (null: not asked). No evidence beyond that caller of who sets it. */
	@JvmField var loginRequested: Boolean? = null

	/** Set once a deferred deep link was taken over while the splash is showing (kept in [stateFlag]). */
	var deferredLinkHandled: Boolean
		get() = stateFlag
		set(value) { stateFlag = value }

	init {
		MutableLiveData<Any?>(null)
	}

	// first file found in the intro image folders under filesDir, if any
	val introBackground = MutableLiveData(File(appContext.filesDir, "/introBackground/").listFiles()?.firstOrNull())
	/**
	 * File.listFiles gives no fixed order, so when a folder holds several files, "first" is
	 * whichever one the file system lists first.
	 */
	val introForeground = MutableLiveData(File(appContext.filesDir, "/introForeground/").listFiles()?.firstOrNull())

	/**
	 * Has no replay or buffer, so emit suspends until current collectors take the value, and a
	 * value emitted with no collector is lost. eventFlow is the read-only view handed to
	 * observers.
	 */
	val eventChannel = MutableSharedFlow<Any>()
	val eventFlow = eventChannel.asSharedFlow()

	@Suppress("LocalVariableName")
	suspend fun onLoginComplete(): Boolean {
		// If the summary fetch fails, the method returns false before the scrap count or the user
		// property is touched.
		val summary = getSummaryUseCase.fetchMemberSummary().getOrElse { return false }

		val response = scrapCountUseCase.countScraps(listOf(ScrapCountEnums.SALES_EVENT))
		// When the status is not 200, the error body is still decoded as ScrapCount.RS, so a
		// server error payload can supply a count. A read or JSON failure gives null.
		val scrapCount = try {
			if (response.code() == 200) {
				response.body()
			} else {
				response.errorBody()?.string()?.let { Gson().fromJson(it, ScrapCount.RS::class.java) }
			}
		} catch (e: Exception) {
			null
		}

		// Null when the response, payload or list is missing or the list is empty; otherwise this
		// is the count of the first entry, the only requested type being SALES_EVENT.
		val total = scrapCount?.payload?.scrapCounts?.firstOrNull()?.count

		trackAttributionSession(AttributionKeys.LOGIN_LoginComplete)

		AppLog.tag("INIT")
		LogTree.debug()

		val user = DataModelMapper.convert(summary.member)
		val PT = summary.serviceSummary.point
		val couponCount = summary.serviceSummary.couponCount
		val lastLoginAt = pref.getLatestLogin().uppercase()

		// Keeps every mapped member field and overrides only these five; the version is a fixed
		// string, not one read at runtime.
		val property = user.copy(
			lastLoginAt = lastLoginAt,
			point = PT,
			couponCount = couponCount,
			total = total,
			appVersion = "3.9.6",
		)

		updateUserProperty(property)

		return true
	}

	suspend fun checkAndInitialize(): Boolean {
		var flag = pref.isLoggedIn()
		if (!flag) {
			// An empty default means no legacy token, so the exchange is skipped and the method
			// returns false below.
			val savedToken = pref.savePrefs.getString("access_token", "") ?: ""
			//NOTE 기존 토큰 교환 (구버전)
			if (savedToken.isNotEmpty()) {
				val result = exchangeToken()
				flag = result
			}
		}

		// Play services, device registration and refresh run only for a session that exists or has
		// just been exchanged.
		if (!flag) return flag

		//Google Play 서비스 사용 가능 체크
		val isAvailable = PlayServicesUtil.isAvailable(appContext)
		pref.prefs.edit().putBoolean("google_play_services_available", isAvailable).apply()

		registerDevice() //NOTE 디바이스 등록. 결과 피드백 받지 않음.

		// A failed refresh removes both tokens from the encrypted store and shows the
		// deleted-account message, and the method reports no login.
		val isSuccess = refreshAccessToken()
		if (!isSuccess) {
			(pref.encryptedPrefs.value as SharedPreferences).edit().remove("access_token").apply()
			(pref.encryptedPrefs.value as SharedPreferences).edit().remove("refresh_token").apply()
			showSnackbarResource(R.string.app_error_already_deleted_account)
			return false
		}
		// Always true at this point, because every false path has already returned.
		return flag
	}

	suspend fun exchangeToken(): Boolean {
		val savedToken = pref.savePrefs.getString("access_token", "") ?: ""
		// the token itself is kept out of the crash log
		val maskedToken = if (savedToken.isEmpty()) "" else "****"
		val requestRS = "call exchangeV2Function : token=[$maskedToken]"
		if (!TextUtils.isEmpty(requestRS)) {
			// An IllegalStateException from Crashlytics is swallowed, so logging can't stop the
			// exchange.
			try {
				FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $requestRS")
			} catch (e: IllegalStateException) {
			}
		}
		val request = Exchange.RQ("V1", savedToken)

		val response = tokenExchangeUseCase.repository.api.tokenExchange(request)
		val resultRS = try {
			if (response.code() == 200) {
				response.body()
			} else {
				response.errorBody()?.string()?.let { Gson().fromJson(it, Exchange.RS::class.java) }
			}
		} catch (e: Exception) {
			null
		}

		// Only the code "SUCCESS" counts; a decoded error body with any other code, or a null
		// result, falls through to the failure path.
		if (resultRS != null && resultRS.code == "SUCCESS") {
			val token = resultRS.payload.token

			LogTree.debug()

			pref.saveTokens(token.accessToken, token.refreshToken)

			// Removing the legacy keys from savePrefs leaves savedToken empty on later checks, so
			// the exchange is not attempted again.
			pref.savePrefs.edit().remove("access_token").apply()
			pref.savePrefs.edit().remove("refresh_token").apply()
			return true
		}

		// With no parsed result, code and message both print as null; the message is shown only in
		// developer mode.
		val resultMsg = "token=[$savedToken], code=${resultRS?.code}, message=${resultRS?.message}"
		if (pref.isDeveloperMode()) showSnackbarMessage("*[갱신실패]개발 환경에서만 뜨는 토스트에요.\n\n$resultMsg")

		val failedRS = "exchangeV2 Failed : token=[$maskedToken], code=${resultRS?.code}, message=${resultRS?.message}"
		if (!TextUtils.isEmpty(failedRS)) {
			try {
				FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $failedRS")
			} catch (e: IllegalStateException) {
			}
		}

		LogTree.debug()

		// This and the false return make checkAndInitialize report no login, without registering
		// the device or refreshing.
		showSnackbarResource(R.string.app_error_already_deleted_account)

		return false
	}

	suspend fun refreshAccessToken(): Boolean {
		// The refresh token is read by key from the preference holder that the refresh use case
		// carries.
		val request = RefreshToken.RQ(refreshTokenUseCase.pref.getStringPref(refreshTokenUseCase.pref, "refresh_token"))
		val response = refreshTokenUseCase.repository.api.refreshToken(request)
		val parsed = try {
			if (response.code() == 200) {
				response.body()
			} else {
				response.errorBody()?.string()?.let { Gson().fromJson(it, RefreshToken.RS::class.java) }
			}
		} catch (e: Exception) {
			null
		}
		// A decoded error body whose isSuccess is false counts as a failure, the same as a null
		// parse.
		val rs = if (parsed != null && parsed.isSuccess) parsed else null
		if (rs == null) return false

		val tokens = rs.payload.token
		// The new pair replaces the stored tokens, so the next refresh sends the rotated refresh
		// token.
		pref.saveTokens(tokens.accessToken, tokens.refreshToken)

		AppLog.tag("INIT")
		LogTree.debug()

		return true
	}

	/** Java-readable form of [pref] (SplashStartLambda reads the preferences through it). */
	fun getPref(): UserSession = pref
}
