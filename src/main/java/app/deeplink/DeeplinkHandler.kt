/*
 * Routes link strings to in-app screens. routeLink trims a link, hands it to onLoginRequired when
 * isLoginRequired says so, and otherwise dispatches by LinkType, sending DEEP_LINK links to
 * interceptDeeplink. executeDeeplink serves the main screen through a MainRootViewModel: it
 * handles some DeeplinkEnums entries itself, passes every other entry to interceptDeeplink, and
 * then consumes the view model's deeplinkState. Both handlers pick the entry from the uppercased
 * URI host and read type, id and other values through UrlParamsParser. They answer by posting
 * events on the EventBus, calling navigate, or opening pages through AppNavigator. Each handler
 * catches and prints its own exceptions.
 */
package app.deeplink

import android.net.Uri
import android.text.TextUtils
import app.ai.AnalysisNavigator
import app.camera.CameraSurfaceResolver
import app.card.ui.AccountVerificationStep
import app.card.ui.CardViewType
import app.compat.TorteNixLauncher
import app.compat.RequestRefundLauncher
import app.core.BundleFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.dialog.CaptureEvent
import app.dialog.ChatEvent
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.DialogActionHolder
import app.dialog.ExternalBrowserAction
import app.dialog.HomeCountrySetting
import app.dialog.InappBrowserAction
import app.dialog.LoginAction
import app.dialog.MoveAction
import app.dialog.EventBus as NavigationHolder
import app.dialog.UrlActionHolder
import app.explore.MainRootViewModel
import app.logging.Logger2 as Logger
import app.review.ReviewStatus
import app.ui.actions.ReviewTab as LoginRequiredType
import app.webparams.UrlParamsParser
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.constants.ZendeskUrl
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl
import jalvitro.mobile.domain.model.enums.DeeplinkEnums
import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.domain.model.enums.LinkType
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import jalvitro.mobile.domain.model.network.remoteconfig.response.AllowedHost
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.model.my.MyInfoDeeplinkType

/**
 * A singleton with no per-call fields: every method works only on its arguments and on the event
 * holders it posts to, so calls from different callers share no state here.
 */
object DeeplinkHandler {

    /** This handler, under the name Java callers read it (BannerClickCoroutine). */
    @JvmField
    val instance: DeeplinkHandler = this

    /**
     * [routeLink] under the name the home banner tap calls (BannerClickSuspendLambda); its
     * [deeplinkContext] is the router [routeLink] hands the in-app links to.
     */
    fun openLink(
        linkType: LinkType,
        linkUrl: String,
        webFrontUrl: WebFrontUrl,
        languageEnv: Constants.LanguageEnv,
        defaultLocation: LocationModel,
        deeplinkContext: CameraSurfaceResolver,
        allowedHost: AllowedHost,
        isLoggedIn: Boolean,
        onLoginRequired: () -> Unit,
    ) = routeLink(linkType, linkUrl, webFrontUrl, languageEnv, defaultLocation, deeplinkContext, allowedHost, isLoggedIn, onLoginRequired)

    /**
     * @param linkType     링크 종류 (DEEP_LINK / WEB / NONE)
     * @param isLoggedIn   로그인 상태 (로그인 필요 스킴 판별용)
     * @param onLoginRequired 로그인 필요 링크일 때 호출
     */
    fun routeLink(
        linkType: LinkType,
        linkUrl: String,
        webFrontUrl: WebFrontUrl,
        languageEnv: Constants.LanguageEnv,
        defaultLocation: LocationModel,
        ixviNixRouter: CameraSurfaceResolver,
        allowedHost: AllowedHost,
        isLoggedIn: Boolean,
        onLoginRequired: () -> Unit,
    ) {
        val url = linkUrl.trim()
        // An empty link returns before the login check, so onLoginRequired is never called for it
        // and nothing is logged.
        if (url.isEmpty()) return

        // 로그인이 필요한 링크면 onLoginRequired 위임
        if (isLoginRequired(url, isLoggedIn)) {
            // The login check comes before the LinkType switch, so it applies to WEB and NONE
            // links as well as deep links.
            Logger.d()
            // The callback replaces navigation entirely: the return below means the link is not
            // opened here, and nothing in this method keeps it for use after login.
            onLoginRequired()
            return
        }

        // LinkType별 처리
        when (linkType) {
            // isLoggedIn is passed through here, so a GoToMyReviewHome PROFILE link reached
            // through this path takes the target matching the login state.
            LinkType.DEEP_LINK -> interceptDeeplink(
                url, languageEnv, webFrontUrl, defaultLocation, ixviNixRouter, allowedHost, isLoggedIn
            )

            LinkType.WEB -> {
                // Web links go straight to AppNavigator.openWebPage with the trimmed URL, and no
                // DeeplinkEnums lookup happens for them.
                AppNavigator.openWebPage(url)
            }

            // A NONE link still went through the login check above, so a login-required scheme
            // marked NONE still triggers onLoginRequired even though nothing is opened.
            LinkType.NONE -> {
                // 아무 동작 하지 않음.
            }
        }
    }

    /**
     * type 이 WEB 이면 LoadUrl 딥링크로 감싼다
     **/
    @JvmStatic
    fun String.wrapWebDeeplink(type: String?): String = when (type) {
        LinkType.WEB.name -> {
            "exampleapp://LoadUrl?url=$this"
        }

        else -> {
            // Null, "web" in lower case, DEEP_LINK, NONE or any other string leave the link
            // untouched, so callers can apply this to every stored link whatever its type.
            this
        }
    }

    /**
     * Answers whether a link must wait for login. It is never required when the user is logged in.
     * Otherwise it is required only when DeeplinkEnums flags the scheme and the link's type is not
     * one of the LoginRequiredType (ReviewTab) entry names, which act as exemptions.
     */
    @JvmStatic
    fun isLoginRequired(deeplinkUri: String, isLoggedIn: Boolean): Boolean {
        if (isLoggedIn) {
            return false
        } else {
            // A throw from the scheme lookup counts as not required, so a link that fails that
            // lookup is let through to routing instead of prompting login.
            val isRequired = try {
                DeeplinkEnums.isRequiredLoginScheme(deeplinkUri).also {
                    Logger.f()
                }
            } catch (e: Exception) {
                false
            }

            // Parsing runs even when isRequired is false; in that case the result cannot change
            // the answer, because of the && below.
            val params = UrlParamsParser.parseDeeplinkParams(deeplinkUri)
            // The type parameter is matched against entry names ignoring case, and a missing type
            // never matches, leaving type null. Example: scheme required and no type gives true;
            // scheme required and a type equal to some entry name in lower case gives false.
            val type = LoginRequiredType.entries.firstOrNull {
                it.name.equals(params.type, ignoreCase = true)
            }

            // 예외 타입에 해당하는 링크는 로그인 없이 처리
            return isRequired && type == null
        }
    }

    /**
     * @param url Deeplink URL
     */
    fun executeDeeplink(
        url: String,
        viewModel: MainRootViewModel,
        webFrontUrl: WebFrontUrl,
        languageEnv: Constants.LanguageEnv,
        defaultLocation: LocationModel,
    ) {
        // Everything, including the final consume, sits in one try. A null host, a non-numeric id
        // or any other throw jumps to the catch, skips deeplinkState.consume and only prints the
        // stack trace.
        try {
            val uri = Uri.parse(url)
            // 딥링크 ENUM
            val deeplinkEnums = DeeplinkEnums.findDeepLinkEnums(uri.host!!.uppercase())
            // Every branch below reads type, id, idLong and the other values from this one parsed
            // object.
            val params = UrlParamsParser.parseDeeplinkParams(uri.toString())

            Logger.f()

            // Entries listed here work through the MainRootViewModel (navigate, pref,
            // deeplinkState). Any entry not listed falls to the else branch, which calls
            // interceptDeeplink with viewModel.ixviNixRouter, the allowed host from
            // remoteConfigsManager, and isLoggedIn false.
            when (deeplinkEnums) {
                // HOME always opens its destination with extra_tab_index 1; the link's type and id
                // are ignored.
                DeeplinkEnums.HOME -> viewModel.navigate(
                    2131363135,
                    BundleFactory.bundleOf("extra_tab_index" to 1)
                )

                // A type other than MAP, NEAR, THEME or RANKING, or no type at all, matches
                // nothing and opens nothing, though the link is still consumed at the end.
                DeeplinkEnums.EXPLORER -> when (params.type) {
                    "MAP" -> {
                        val location = params.locationModel ?: defaultLocation
                        // The search is skipped when either coordinate is exactly 0.0. For
                        // example, (37.5, 127.0) opens it, while (37.5, 0.0), or a default
                        // location at (0.0, 0.0), does nothing.
                        if (location.latitude != 0.0 && location.longitude != 0.0) {
                            AppNavigator.openLocationSearch(location.latitude, location.longitude)
                        }
                    }

                    "NEAR" -> viewModel.navigate(2131363129, BundleFactory.bundleOf("extra_tab_index" to 1))
                    "THEME" -> if (params.hasId()) {
                        // With an id, THEME posts a MoveAction on the bus instead of calling
                        // viewModel.navigate; without one, the explorer destination opens on
                        // ExplorerType.THEME's tab index.
                        NavigationHolder.post(
                            MoveAction(2131361906, BundleFactory.bundleOf("extra_id" to params.idLong))
                        )
                    } else {
                        viewModel.navigate(
                            2131363129,
                            BundleFactory.bundleOf("extra_tab_index" to ExplorerType.THEME.index)
                        )
                    }

                    "RANKING" -> {
                        // A missing id puts a null solutionTagId in the bundle. A non-numeric id
                        // throws NumberFormatException, which the outer catch takes, so nothing
                        // navigates and the link is not consumed.
                        val solutionTagId = params.id?.toLong()
                        viewModel.navigate(
                            2131363129,
                            BundleFactory.bundleOf("extra_tab_index" to 0, "solutionTagId" to solutionTagId)
                        )
                    }
                }

                // With an id, the detail move is posted with the DEFAULT view type; without one,
                // the type parameter chooses the tab instead.
                DeeplinkEnums.REVIEW -> if (params.hasId()) {
                    NavigationHolder.post(
                        MoveAction(
                            2131361954,
                            BundleFactory.bundleOf(
                                "extra_id" to params.idLong,
                                "extra_detail_view_type" to Constants.ReviewDetailViewType.DEFAULT
                            )
                        )
                    )
                } else {
                    val tab = LoginRequiredType.entries.firstOrNull {
                        it.name.equals(params.type, ignoreCase = true)
                    }
                    // tab?.ordinal is the position of the LoginRequiredType entry whose name
                    // matches the type, ignoring case, or null when the type is missing or matches
                    // no entry.
                    viewModel.navigate(2131363177, BundleFactory.bundleOf("EXTRA_SELECT_TAB" to tab?.ordinal))
                }

                DeeplinkEnums.TICKETS -> if (params.hasId()) {
                    // With an id, the ticket opens as a web page built by
                    // webFrontUrl.ticketDetail. Otherwise the list destination opens on tab 0,
                    // with the raw type, possibly null, forwarded as EXTRA_TYPE.
                    AppNavigator.openWebPage(webFrontUrl.ticketDetail(params.idLong))
                } else {
                    viewModel.navigate(
                        2131363174,
                        BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 0, "EXTRA_TYPE" to params.type)
                    )
                }

                // Both entry spellings share this branch.
                DeeplinkEnums.RESERVATIONS, DeeplinkEnums.RESERVATION -> {
                    if (params.hasId()) {
                        // A type outside the three below posts nothing. MOBILE_RESERVATION here
                        // passes params.ticketIdLong, whereas the same case in interceptDeeplink
                        // sends null for extra_ticket_id.
                        when (params.type) {
                            "PHONE_RESERVATION" -> NavigationHolder.post(
                                MoveAction(
                                    2131361939,
                                    BundleFactory.bundleOf(
                                        "extra_hospital_id" to params.idLong,
                                        "extra_booking_type" to "CREATE"
                                    )
                                )
                            )

                            "DETAIL" -> NavigationHolder.post(
                                MoveAction(
                                    2131361951,
                                    BundleFactory.bundleOf("extra_reservation_id" to params.idLong)
                                )
                            )

                            "MOBILE_RESERVATION" -> NavigationHolder.post(
                                MoveAction(
                                    2131361923,
                                    BundleFactory.bundleOf(
                                        "extra_hospital_id" to params.idLong,
                                        "extra_ticket_id" to params.ticketIdLong,
                                        "extra_booking_type" to "CREATE"
                                    )
                                )
                            )
                        }
                    }
                    // This runs for every reservation link, with or without an id. A DETAIL link
                    // therefore posts its move first and then also opens the list on tab 1, unlike
                    // interceptDeeplink, where the two cases exclude each other.
                    viewModel.navigate(
                        2131363174,
                        BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 1, "EXTRA_TYPE" to params.type)
                    )
                }

                // 내리뷰
                DeeplinkEnums.MYPAGE -> when (params.type) {
                    "REVIEW" -> NavigationHolder.post(
                        MoveAction(
                            2131361955,
                            BundleFactory.bundleOf("extra_tab_index" to ReviewStatus.tabIndexOf(ReviewStatus.WRITABLE))
                        )
                    )

                    "REVIEW_WRITE_RECEIPT" -> NavigationHolder.post(
                        MoveAction(
                            2131361942,
                            BundleFactory.bundleOf("extra_receipt_review_type" to LanleVexType.LanleVex)
                        )
                    )

                    "PROFILE" -> NavigationHolder.post(
                        MoveAction(if (viewModel.pref.isLoggedIn()) 2131361930 else 2131361929)
                    )

                    "WRITTEN_REVIEW" -> NavigationHolder.post(
                        MoveAction(
                            2131361955,
                            BundleFactory.bundleOf("extra_tab_index" to ReviewStatus.tabIndexOf(ReviewStatus.WRITTEN))
                        )
                    )

                    "RECEIPT_REVIEW_HOSPITAL" -> {
                        // Any failure to get a numeric id falls back to the generic LanleVex type.
                        // A missing id hits the explicit IllegalArgumentException and "abc" hits
                        // NumberFormatException; both are caught here, so the move is still
                        // posted. An id of "42" gives HospitalReview(42).
                        val type: LanleVexType = try {
                            val id = params.id?.toLong() ?: throw IllegalArgumentException()
                            LanleVexType.HospitalReview(id)
                        } catch (e: Exception) {
                            LanleVexType.LanleVex
                        }
                        NavigationHolder.post(
                            MoveAction(2131361942, BundleFactory.bundleOf("extra_receipt_review_type" to type))
                        )
                    }

                    "RECEIPT_REVIEW_EVENT" -> {
                        // Same fallback as the hospital case: a missing or non-numeric id gives
                        // LanleVex, and a numeric id gives EventReview(id).
                        val type: LanleVexType = try {
                            val id = params.id?.toLong() ?: throw IllegalArgumentException()
                            LanleVexType.EventReview(id)
                        } catch (e: Exception) {
                            LanleVexType.LanleVex
                        }
                        NavigationHolder.post(
                            MoveAction(2131361942, BundleFactory.bundleOf("extra_receipt_review_type" to type))
                        )
                    }

                    "WRITABLE_REVIEW" -> NavigationHolder.post(
                        MoveAction(
                            2131361955,
                            BundleFactory.bundleOf("extra_tab_index" to ReviewStatus.tabIndexOf(ReviewStatus.WRITABLE))
                        )
                    )

                    else -> viewModel.navigate(2131363149, null)
                }

                // 처리 완료 알림 없이 종료
                DeeplinkEnums.APPSFLYER -> return

                // 결제(캐시 충전)
                DeeplinkEnums.CASH -> when (params.type) {
                    "LIST" -> TorteNixLauncher.launch()
                    "REFUND" -> RequestRefundLauncher.launch()
                    "CHARGE" -> Unit
                    else -> TorteNixLauncher.launch()
                }

                // 회원 인증
                DeeplinkEnums.IDENTIFICATION -> when (params.type) {
                    "DANAL" -> NavigationHolder.post(
                        MoveAction(
                            2131361913,
                            BundleFactory.bundleOf(
                                "extra_identify_iamport" to IdentifyRequestModel(IdentifyRequestModel.PgType.DANAL)
                            )
                        )
                    )

                    "INICIS" -> Unit
                }

                // CONSULTATION ignores all parameters and posts the same move as interceptDeeplink
                // does.
                DeeplinkEnums.CONSULTATION -> NavigationHolder.post(MoveAction(2131361893))

                // 나의 정보
                DeeplinkEnums.WITHDRAW -> NavigationHolder.post(
                    MoveAction(2131361928, BundleFactory.bundleOf("deeplinkType" to MyInfoDeeplinkType.WITHDRAW))
                )

                // PROMPT is handled only on this path. interceptDeeplink has no branch for it, so
                // a PROMPT link arriving through routeLink does nothing.
                DeeplinkEnums.PROMPT -> when (params.type) {
                    "HOMECOUNTRYCODE" -> {
                        // CommonNavigationHolder is the same EventBus class as NavigationHolder
                        // under another import alias; params.from is forwarded as fromScreen and
                        // may be null.
                        CommonNavigationHolder.post(HomeCountrySetting(fromScreen = params.from))
                    }

                    else -> Unit
                }

                DeeplinkEnums.LOGIN -> {
                    if (viewModel.pref.isLoggedIn()) {
                        // A logged-in user gets no login screen. The link is consumed here, and
                        // the return skips the shared consume at the end, so consume runs once.
                        viewModel.deeplinkState.consume("executeDeeplink")
                        return
                    }
                    // When not logged in, LoginAction is posted and execution continues to the
                    // shared consume below.
                    NavigationHolder.post(LoginAction)
                }

                // 스킨로그
                DeeplinkEnums.FACEAI -> when (params.type) {
                    "ANALYSIS_RESULT" -> AnalysisNavigator.openResult(
                        BundleFactory.bundleOf("analysisId" to params.idLong)
                    )

                    "INTRODUCTION" -> {
                        AppNavigator.openWebPage(webFrontUrl.ixviNixLabIntro())
                    }

                    "CAPTURE" -> CaptureEvent.post(CaptureEvent)
                    "LIST_FRAY" -> NavigationHolder.post(
                        MoveAction(2131361968, BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 1))
                    )

                    "LIST_ANALYSIS" -> NavigationHolder.post(
                        MoveAction(2131361968, BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 0))
                    )

                    else -> NavigationHolder.post(MoveAction(2131361963))
                }

                else -> interceptDeeplink(
                    url,
                    languageEnv,
                    webFrontUrl,
                    defaultLocation,
                    viewModel.ixviNixRouter,
                    viewModel.remoteConfigsManager.getAllowedHost(),
                    false
                )
            }

            // Reached after every branch except APPSFLYER's return, the logged-in LOGIN case and
            // any exception. interceptDeeplink catches its own exceptions, so links passed to it
            // through the else branch are always consumed here.
            viewModel.deeplinkState.consume("executeDeeplink")
        } catch (exception: Exception) {
            // Errors are only printed; nothing is sent to Crashlytics, and deeplinkState.consume
            // is not called for this link.
            exception.printStackTrace()
        }
    }

    /**
     * @param deeplinkUrl Deeplink URL
     */
    @JvmStatic
    fun interceptDeeplink(
        deeplinkUrl: String,
        languageEnv: Constants.LanguageEnv,
        webFrontUrl: WebFrontUrl,
        defaultLocation: LocationModel,
        ixviNixRouter: CameraSurfaceResolver,
        allowedHost: AllowedHost,
        isLoggedIn: Boolean,
    ) {
        // Same layout as executeDeeplink but with no view model: results go out only as bus
        // events, AppNavigator calls, router calls or UrlActionHolder posts. The outer catch turns
        // any exception, including the !! on a null host or type, into a printed stack trace.
        try {
            val uri = Uri.parse(deeplinkUrl)
            // 딥링크 ENUM
            val deeplinkEnums = DeeplinkEnums.findDeepLinkEnums(uri.host!!.uppercase())
            val params = UrlParamsParser.parseDeeplinkParams(uri.toString())

            Logger.d()

            when (deeplinkEnums) {
                // Compared with executeDeeplink, NEAR, THEME without an id, and RANKING here post
                // moves to one explorer destination with tab indexes 1, 2 and 0, and RANKING
                // forwards no solutionTagId.
                DeeplinkEnums.EXPLORER -> when (params.type) {
                    "MAP" -> {
                        val location = params.locationModel ?: defaultLocation
                        // Same zero check as executeDeeplink: either coordinate exactly 0.0 skips
                        // the search.
                        if (location.latitude != 0.0 && location.longitude != 0.0) {
                            AppNavigator.openLocationSearch(location.latitude, location.longitude)
                        }
                    }

                    "NEAR" -> NavigationHolder.post(
                        MoveAction(2131361905, BundleFactory.bundleOf("extra_tab_index" to 1))
                    )

                    "THEME" -> if (params.hasId()) {
                        NavigationHolder.post(
                            MoveAction(2131361906, BundleFactory.bundleOf("extra_id" to params.idLong))
                        )
                    } else {
                        NavigationHolder.post(
                            MoveAction(2131361905, BundleFactory.bundleOf("extra_tab_index" to 2))
                        )
                    }

                    "RANKING" -> NavigationHolder.post(
                        MoveAction(2131361905, BundleFactory.bundleOf("extra_tab_index" to 0))
                    )
                }

                DeeplinkEnums.REVIEW -> if (params.hasId()) {
                    NavigationHolder.post(
                        MoveAction(
                            2131361954,
                            BundleFactory.bundleOf(
                                "extra_id" to params.idLong,
                                "extra_detail_view_type" to Constants.ReviewDetailViewType.DEFAULT
                            )
                        )
                    )
                } else {
                    // Without an id, a plain move with no bundle is posted. The type parameter is
                    // ignored here, unlike executeDeeplink's tab lookup.
                    NavigationHolder.post(MoveAction(2131361953))
                }

                DeeplinkEnums.TICKETS -> if (params.hasId()) {
                    AppNavigator.openWebPage(webFrontUrl.ticketDetail(params.idLong))
                } else {
                    NavigationHolder.post(
                        MoveAction(
                            2131361950,
                            BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 0, "EXTRA_TYPE" to params.type)
                        )
                    )
                }

                // Here the id cases and the list exclude each other. With an id, only a matching
                // type posts a move, and an unmatched type does nothing; the list on tab 1 opens
                // only when there is no id.
                DeeplinkEnums.RESERVATIONS, DeeplinkEnums.RESERVATION -> if (params.hasId()) {
                    when (params.type) {
                        "PHONE_RESERVATION" -> NavigationHolder.post(
                            MoveAction(
                                2131361939,
                                BundleFactory.bundleOf(
                                    "extra_hospital_id" to params.idLong,
                                    "extra_booking_type" to "CREATE"
                                )
                            )
                        )

                        "DETAIL" -> NavigationHolder.post(
                            MoveAction(
                                2131361951,
                                BundleFactory.bundleOf("extra_reservation_id" to params.idLong)
                            )
                        )

                        "MOBILE_RESERVATION" -> NavigationHolder.post(
                            MoveAction(
                                2131361923,
                                BundleFactory.bundleOf(
                                    "extra_hospital_id" to params.idLong,
                                    "extra_ticket_id" to null,
                                    "extra_booking_type" to "CREATE"
                                )
                            )
                        )
                    }
                } else {
                    NavigationHolder.post(
                        MoveAction(
                            2131361950,
                            BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 1, "EXTRA_TYPE" to params.type)
                        )
                    )
                }

                // 내리뷰
                DeeplinkEnums.MYPAGE -> when (params.type) {
                    "REVIEW" -> NavigationHolder.post(
                        MoveAction(
                            2131361955,
                            BundleFactory.bundleOf("extra_tab_index" to ReviewStatus.tabIndexOf(ReviewStatus.WRITABLE))
                        )
                    )

                    "REVIEW_WRITE_RECEIPT" -> NavigationHolder.post(
                        MoveAction(
                            2131361942,
                            BundleFactory.bundleOf("extra_receipt_review_type" to LanleVexType.LanleVex)
                        )
                    )

                    "PROFILE" -> NavigationHolder.post(MoveAction(if (isLoggedIn) 2131361930 else 2131361929))

                    "WRITTEN_REVIEW" -> NavigationHolder.post(
                        MoveAction(
                            2131361955,
                            BundleFactory.bundleOf("extra_tab_index" to ReviewStatus.tabIndexOf(ReviewStatus.WRITTEN))
                        )
                    )

                    "RECEIPT_REVIEW_HOSPITAL" -> {
                        // Same numeric-id fallback as executeDeeplink: a missing or non-numeric id
                        // gives LanleVex.
                        val type: LanleVexType = try {
                            val id = params.id?.toLong() ?: throw IllegalArgumentException()
                            LanleVexType.HospitalReview(id)
                        } catch (e: Exception) {
                            LanleVexType.LanleVex
                        }
                        NavigationHolder.post(
                            MoveAction(2131361942, BundleFactory.bundleOf("extra_receipt_review_type" to type))
                        )
                    }

                    "RECEIPT_REVIEW_EVENT" -> {
                        val type: LanleVexType = try {
                            val id = params.id?.toLong() ?: throw IllegalArgumentException()
                            LanleVexType.EventReview(id)
                        } catch (e: Exception) {
                            LanleVexType.LanleVex
                        }
                        NavigationHolder.post(
                            MoveAction(2131361942, BundleFactory.bundleOf("extra_receipt_review_type" to type))
                        )
                    }

                    "WRITABLE_REVIEW" -> NavigationHolder.post(
                        MoveAction(
                            2131361955,
                            BundleFactory.bundleOf("extra_tab_index" to ReviewStatus.tabIndexOf(ReviewStatus.WRITABLE))
                        )
                    )

                    else -> NavigationHolder.post(MoveAction(2131361925))
                }

                // 결제(캐시 충전)
                DeeplinkEnums.CASH -> when (params.type) {
                    "LIST" -> TorteNixLauncher.launch()
                    "REFUND" -> RequestRefundLauncher.launch()
                    "CHARGE" -> Unit
                    else -> TorteNixLauncher.launch()
                }

                // 회원 인증
                DeeplinkEnums.IDENTIFICATION -> when (params.type) {
                    "DANAL" -> NavigationHolder.post(
                        MoveAction(
                            2131361913,
                            BundleFactory.bundleOf(
                                "extra_identify_iamport" to IdentifyRequestModel(IdentifyRequestModel.PgType.DANAL)
                            )
                        )
                    )

                    "INICIS" -> Unit
                }

                DeeplinkEnums.CONSULTATION -> NavigationHolder.post(MoveAction(2131361893))

                // 나의 정보
                DeeplinkEnums.WITHDRAW -> NavigationHolder.post(
                    MoveAction(2131361928, BundleFactory.bundleOf("deeplinkType" to MyInfoDeeplinkType.WITHDRAW))
                )

                // LoginAction is posted unconditionally; on this path the login state is not
                // checked first.
                DeeplinkEnums.LOGIN -> NavigationHolder.post(LoginAction)

                // 스킨로그
                DeeplinkEnums.FACEAI -> when (params.type) {
                    "ANALYSIS_RESULT" -> AnalysisNavigator.openResult(
                        BundleFactory.bundleOf("analysisId" to params.idLong)
                    )

                    "INTRODUCTION" -> {
                        AppNavigator.openWebPage(webFrontUrl.ixviNixLabIntro())
                    }

                    "CAPTURE" -> CaptureEvent.post(CaptureEvent)
                    "LIST_FRAY" -> NavigationHolder.post(
                        MoveAction(2131361968, BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 1))
                    )

                    "LIST_ANALYSIS" -> NavigationHolder.post(
                        MoveAction(2131361968, BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 0))
                    )

                    else -> NavigationHolder.post(MoveAction(2131361963))
                }

                // 링크 이동
                DeeplinkEnums.LOADURL -> {
                    // params.url is the target, for example the value wrapped by wrapWebDeeplink.
                    // A link with no url parameter is neither opened nor reported.
                    val targetUrl = params.url

                    // The page opens only when AllowedHost.isLoadUrlAllowedHost accepts the URL. A
                    // rejected URL is not opened; it is recorded as a non-fatal exception carrying
                    // the URL, so rejections appear in Crashlytics without a crash.
                    if (targetUrl != null && allowedHost.isLoadUrlAllowedHost(targetUrl)) {
                        AppNavigator.openWebPage(targetUrl)
                    } else {
                        targetUrl?.let { url ->
                            try {
                                CrashlyticsLogger.getInstance().recordException(
                                    IllegalArgumentException("Request Url is Not Permitted(LoadUrl) : $url")
                                )
                            } catch (e: IllegalStateException) {
                                // Crashlytics 미초기화 시 무시
                            }
                        }
                    }
                }

                // 링크 이동
                DeeplinkEnums.LAUNCHURL -> {
                    val targetUrl = params.url

                    // LAUNCHURL has its own host check, isLaunchUrlAllowedHost. On success, only
                    // EXTERNAL posts ExternalBrowserAction; INAPP or any other or missing type
                    // posts InappBrowserAction, both on UrlActionHolder.
                    if (targetUrl != null && allowedHost.isLaunchUrlAllowedHost(targetUrl)) {
                        when (params.type) {
                            "INAPP" -> UrlActionHolder.post(InappBrowserAction(targetUrl))
                            "EXTERNAL" -> UrlActionHolder.post(ExternalBrowserAction(targetUrl))
                            else -> UrlActionHolder.post(InappBrowserAction(targetUrl))
                        }
                    } else {
                        targetUrl?.let { url ->
                            try {
                                CrashlyticsLogger.getInstance().recordException(
                                    IllegalArgumentException("Request Url is Not Permitted(LaunchUrl) : $url")
                                )
                            } catch (e: IllegalStateException) {
                                // Crashlytics 미초기화 시 무시
                            }
                        }
                    }
                }

                // 검색
                DeeplinkEnums.SEARCH -> if (params.type.equals("MAP", ignoreCase = true)) {
                    // type.equals with ignoreCase is Kotlin's nullable-receiver extension, so a
                    // missing type gives false instead of a crash. MAP, in any letter case,
                    // searches around the default location, ignoring any location in the link,
                    // with the possibly null query.
                    AppNavigator.openLocationSearch(defaultLocation.latitude, defaultLocation.longitude, params.query)
                } else if (params.hasQuery()) {
                    // This is reached only when the type is not MAP and a query exists. type!!
                    // then throws for a link that has a query but no type; the outer catch
                    // swallows it, so nothing opens.
                    AppNavigator.openKeywordSearch(params.query ?: "", params.type!!)
                } else {
                    // With no query and no MAP type, the plain search move is posted.
                    NavigationHolder.post(MoveAction(2131361957))
                }

                // 나의 환경설정
                DeeplinkEnums.NOTIFICATION -> when (params.type) {
                    "SETTING" -> NavigationHolder.post(MoveAction(2131361933))
                    else -> NavigationHolder.post(MoveAction(2131361932))
                }

                // 홈
                DeeplinkEnums.CONCERN -> when (params.type) {
                    "HOME" -> NavigationHolder.post(MoveAction(2131361918))
                    else -> NavigationHolder.post(MoveAction(2131361919))
                }

                // 탭 이동
                DeeplinkEnums.REPORT -> AppNavigator.openHomeTab(params.type!!, params.idLong, params.parentIdLong)

                // type!! means a SCRAPS link without a type throws and is swallowed by the outer
                // catch, so no move is posted. The same holds for REPORT just above, which passes
                // type, idLong and parentIdLong to AppNavigator.openHomeTab.
                DeeplinkEnums.SCRAPS -> NavigationHolder.post(
                    MoveAction(2131361936, BundleFactory.bundleOf("extra_tab" to params.type!!))
                )

                DeeplinkEnums.RECENTLY -> NavigationHolder.post(MoveAction(2131361944))

                DeeplinkEnums.POINT -> NavigationHolder.post(MoveAction(2131361935))

                // 쿠폰 등록 및 목록 화면
                DeeplinkEnums.COUPON -> when (params.type) {
                    "ADD" -> if (params.hasCode()) {
                        // ADD with a code forwards it as extraCode. ADD without a code matches
                        // this case but does nothing, because the inner if has no else and the
                        // else case below is not reached.
                        NavigationHolder.post(
                            MoveAction(2131361927, BundleFactory.bundleOf("extraCode" to (params.code ?: "")))
                        )
                    }

                    else -> NavigationHolder.post(MoveAction(2131361927))
                }

                // 이벤트 상세 화면
                DeeplinkEnums.EVENT -> {
                    if (params.hasId()) {
                        // An EVENT link without an id opens nothing; with one, the mobile event
                        // page opens with params.extraParams passed along.
                        val detailWebPage = webFrontUrl.eventDetailMobile(params.idLong)
                        AppNavigator.openWebPage(detailWebPage, extraParam = params.extraParams)
                    }
                }

                // 병원 상세 화면
                DeeplinkEnums.HOSPITAL -> {
                    // The return leaves interceptDeeplink entirely. Because the when is the
                    // method's last statement, this amounts to doing nothing for a HOSPITAL link
                    // without an id.
                    if (!params.hasId()) return

                    // EVENT and REVIEW pick the tabbed detail URLs; any other or missing type
                    // opens the plain hospital detail page, and all three pass extraParams.
                    when (params.type) {
                        "EVENT" -> AppNavigator.openWebPage(
                            webFrontUrl.hospitalDetailTabbedEvent(params.idLong),
                            extraParam = params.extraParams,
                        )

                        "REVIEW" -> AppNavigator.openWebPage(
                            webFrontUrl.hospitalDetailTabbedReview(params.idLong),
                            extraParam = params.extraParams,
                        )

                        else -> AppNavigator.openWebPage(
                            webFrontUrl.hospitalDetail(params.idLong),
                            extraParam = params.extraParams,
                        )
                    }
                }

                // 의사 상세 화면
                DeeplinkEnums.DOCTOR -> {
                    // Same early return as HOSPITAL. Doctor pages open without extraParams.
                    if (!params.hasId()) return
                    AppNavigator.openWebPage(webFrontUrl.doctorDetail(params.idLong))
                }

                // TV 상세 화면
                DeeplinkEnums.TVS -> {
                    // Without an id, the TV list opens through AppNavigator.navigateTo, not
                    // through a MoveAction on the bus.
                    if (params.hasId()) AppNavigator.openWebPage(
                        webFrontUrl.tvDetail(params.idLong),
                        extraParam = params.extraParams,
                    ) else
                        AppNavigator.navigateTo(2131361969)
                }

                // 부킹 리스트 화면
                DeeplinkEnums.PURCHASED -> {
                    // An id selects the purchase detail page; otherwise the purchase list page
                    // opens, and the type is ignored.
                    if (params.hasId()) AppNavigator.openWebPage(webFrontUrl.purchaseDetail(params.idLong))
                    else AppNavigator.openWebPage(webFrontUrl.purchaseList())
                }

                DeeplinkEnums.QUESTIONS -> NavigationHolder.post(MoveAction(2131361931))

                DeeplinkEnums.COMMENTS -> NavigationHolder.post(MoveAction(2131361926))

                DeeplinkEnums.INSURANCE -> AppNavigator.openWebPage(webFrontUrl.insurance())

                DeeplinkEnums.PROMOTIONS -> {
                    // Same id-or-list choice as PURCHASED, except that the detail page also
                    // receives params.extraParams.
                    if (params.hasId()) AppNavigator.openWebPage(
                        webFrontUrl.promotionDetail(params.idLong),
                        extraParam = params.extraParams,
                    )
                    else AppNavigator.openWebPage(webFrontUrl.promotionList())
                }

                DeeplinkEnums.CART -> AppNavigator.openWebPage(webFrontUrl.cartList())

                // 회원 인증
                DeeplinkEnums.PAYMENT -> when (params.type) {
                    "ADD_PASSCODE" -> AppNavigator.openAccountVerification()
                    "ADD_CARD" -> NavigationHolder.post(
                        MoveAction(2131361882, BundleFactory.bundleOf("cardViewType" to CardViewType.WEB_CREATE))
                    )

                    "PAY_METHOD" -> NavigationHolder.post(MoveAction(2131361938))
                    "PASSCODE" -> NavigationHolder.post(
                        MoveAction(
                            2131361890,
                            BundleFactory.bundleOf(
                                "passwordViewType" to AccountVerificationStep.VERIFY_WEB,
                                "orderId" to params.idLong,
                                "paymentType" to params.orderPaymentType
                            )
                        )
                    )

                    else -> NavigationHolder.post(MoveAction(2131361938))
                }

                // params.id is passed as it stands, so a link without an id calls openPostDetail
                // with null.
                DeeplinkEnums.IXVINIX -> ixviNixRouter.openPostDetail(params.id)

                // Only INTRODUCTION does anything; every other type, or no type, leaves this
                // branch without effect.
                DeeplinkEnums.FRAY -> if (params.type == "INTRODUCTION") {
                    ixviNixRouter.openIntroduction()
                }

                // FAQ and NOTICE open pages chosen by languageEnv. Any other type opens the page
                // for params.id, and with no id nothing happens.
                DeeplinkEnums.ZENDESK -> when (params.type) {
                    "CHAT" -> ChatEvent.post(ChatEvent)
                    "FAQ" -> AppNavigator.openWebPage(ZendeskUrl.getQuestionUrl(languageEnv))
                    "NOTICE" -> AppNavigator.openWebPage(ZendeskUrl.getNotificationUrl(languageEnv))
                    else -> params.id?.let {
                        AppNavigator.openWebPage(ZendeskUrl.getPathByIdUrl(languageEnv, it))
                    }
                }

                DeeplinkEnums.YEOSHIN_ONELINK_ME -> Unit

                else -> {
                    // 정의되지 않은 딥링크
                    if (deeplinkEnums == null) {
                        // Only a host that maps to no entry (deeplinkEnums null) is logged and
                        // raises the dialog event. A known entry with no branch here, such as
                        // HOME, PROMPT or APPSFLYER arriving through routeLink, does nothing.
                        val logItem = "interceptDeeplink : $deeplinkUrl"
                        if (!TextUtils.isEmpty(logItem)) {
                            try {
                                // The full link goes to Crashlytics as a log line attached to
                                // later reports, not as a recorded exception.
                                CrashlyticsLogger.getInstance().log("CrashlyticsUtil : $logItem")
                            } catch (e: IllegalStateException) {
                                // Crashlytics 미초기화 시 무시
                            }
                        }

                        // The posted event is the DialogActionHolder object itself and carries no
                        // data about the link.
                        DialogActionHolder.post(DialogActionHolder)
                    }
                }
            }
        } catch (exception: Exception) {
            // Errors are only printed; unlike rejected LOADURL or LAUNCHURL targets, they are not
            // sent to Crashlytics.
            exception.printStackTrace()
        }
    }

}
