/*
 * Holds app-wide fixed values: cache sizes, map defaults, delays and timers, preference and
 * remote-config key names, server result codes, and enums for environments, languages,
 * verification steps, filter states and login providers. Nothing here changes after load, because
 * the file declares only `val` and `const val` members. The functions are small helpers. Most are
 * lookups that map a string or int back to an enum entry and return null when nothing matches.
 * `RemoteConfigs.getRemoteConfigKey` derives a config key from the build flavor,
 * `ApiRefreshSeconds.isOverRefreshTime` compares elapsed time with a limit, and
 * `LocaleProviders.from` combines `LanguageEnv` and `Provider` to split login buttons by locale
 * language.
 */
package jalvitro.mobile.domain.constants

import androidx.annotation.StringRes
import jalvitro.mobile.domain.BuildConfig
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.remoteconfig.response.AllowedHost
import jalvitro.mobile.domain.model.template.CodeTemplate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

object Constants {
    // Used when the remote config's allowed_host is unset or unparseable: no host is allowed.
    val DEFAULT_ALLOWED_HOST = AllowedHost(emptyList(), emptyList())

    const val LOG_TAG = "::::::::::>"

    // bitmap pool
    const val BITMAP_POOL_SIZE_BYTES = 30 * 1024 * 1024 // Approx 30mb
    /**
     * Evaluated as Int: 100 * 1024 * 1024 = 104,857,600, which is well within Int range, so no
     * Long suffix is needed.
     */
    const val DISK_CACHESIZE_BYTES = 100 * 1024 * 1024 // Approx 100mb
    /**
     * Same size as BITMAP_POOL_SIZE_BYTES, 30 * 1024 * 1024 = 31,457,280 bytes.
     */
    const val MEMORY_CACHE_SIZE_BYTES = 30 * 1024 * 1024 // Approx 30mb

    // map
    const val SEARCH_DEFAULT_PLACE_CODE = "GANGNAM_SEOCHO"
    const val DEFAULT_LATITUDE = 37.5015587 // 강남
    const val DEFAULT_LONGITUDE = 127.026319 // 강남
    /**
     * A plain Int, while the camera bounds below are Doubles.
     */
    const val DEFAULT_ZOOM_TO_BOUNDS_LEVEL = 12
    /**
     * MIN_CAMERA_ZOOM and MAX_CAMERA_ZOOM form the closed range 7.0..18.0.
     */
    const val MIN_CAMERA_ZOOM = 7.0
    const val MAX_CAMERA_ZOOM = 18.0

    // inappreview
    const val INAPP_REVIEW_STAR_POINT = 8

    // consultation
    const val CONSULTATION_RECEIPT = 2000L
    /**
     * A Long like CONSULTATION_RECEIPT (2000L), half of its value.
     */
    const val CONSULTATION_REVIEW = 1000L

    // clickable
    const val DEFAULT_CLICKABLE_MILLES = 500L

    // single live clickable
    const val DEFAULT_SINGLE_LIVE_CLICKABLE_MILLES = 50L

    // recommend review
    const val REVIEW_LIKE_POINT_TOOLTIP_MILLES = 5000L

    // keyboard
    const val KEYBOARD_BOTTOM_PADDING = 10

    // home
    const val HOME_SEARCH_RANKING_ROLLING_TIME_MILLIES = 2500L

    // refresh
    const val DEFAULT_REFRESH_INTERVAL_SECONDS = 300 // 5분

    // banner
    const val BANNER_ROLLING_TIME_MILLES = 3000L

    // receipt review
    const val REVIEW_UPLOAD_IMAGE_MAX_COUNT = 5

    // intro media
    const val INTRO_BACKGROUND_FOLDER = "/introBackground/"
    /**
     * Both folder names begin and end with a slash, like INTRO_BACKGROUND_FOLDER.
     */
    const val INTRO_FOREGROUND_FOLDER = "/introForeground/"
    /**
     * Follows the same leading and trailing slash form as the two intro folders.
     */
    const val TEMP_FOLDER_NAME = "/tmpImages/"

    // impression cpm
    const val CPM_IMPRESSION_DELAY_MILLES = 500L

    // inapp review
    const val INAPP_REVIEW_DELAY_MILLES = 1_000L

    // password length
    const val PASSWORD_MIN_LENGTH = 8

    // blur image resize
    const val DEFAULT_BLUR_IMAGE_RESIZE_WIDTH = 100

    // image resize
    const val DEFAULT_IMAGE_RESIZE_WIDTH = 512
    /**
     * The format, quality and DEFAULT_IMAGE_RESIZE_WIDTH (512) are separate values.
     * DEFAULT_BLUR_IMAGE_RESIZE_WIDTH (100) is the smaller width.
     */
    const val DEFAULT_IMAGE_RESIZE_FORMAT = "webp"
    /**
     * A quality level on a 0–100 style scale; 90 sits near the top.
     */
    const val DEFAULT_IMAGE_RESIZE_QUALITY = 90

    // extinction date
    const val DEFAULT_EXTINCTION_DATE = 30

    // explorer position interval
    val REFRESH_PERIOD_FOR_CHANGEABLE_DATA = 1.hours
    /**
     * A closed range: 0..9 holds ten indices, 0 through 9.
     */
    val EXPLORER_REFRESH_RANGE = 0..9
    /**
     * The start and end indices 4 and 5 both lie inside EXPLORER_REFRESH_RANGE.
     */
    const val EXPLORER_REFRESH_START_INDEX = 4
    /**
     * Adjacent to EXPLORER_REFRESH_START_INDEX, so the two together name a span of two indices.
     */
    const val EXPLORER_REFRESH_END_INDEX = 5

    // finish after timer
    const val FINISH_DELAY = 2_000

    // deeplink
    const val DEEPLINK_SCHEME = "yeoshin://"

    // toast
    const val TOAST_SHOW_TIME_MILLES = 3_000

    // appsflyer user id
    const val ATTRIBUTION_USER_ID_LENGTH = 5

    // bank number length
    val BANK_NUMBER_LENGTH = IntRange(7, 20)

    // phone max length
    const val PHONE_MAX_LENGTH_KOREAN = 13
    /**
     * PHONE_MAX_LENGTH_KOREAN equals PHONE_MAX_LENGTH (13). The other-country limit is far larger.
     */
    const val PHONE_MAX_LENGTH_OTHER = 50

    // country number
    const val KOREAN_COUNTRY_NUMBER = "+82"

    // phone
    const val PHONE_MAX_LENGTH = 13

    // email
    const val EMAIL_MAX_LENGTH = 9999

    // verify length
    const val VERIFY_LENGTH = 6

    // count down timer interval
    const val COUNT_DOWN_INTERVAL = 1000L

    // count down timer
    const val COUNT_DOWN_TIMER = 180200L

    // count down timer
    const val COUNT_DOWN_RETRY_TIMER = 30200L

    // virtual access token refresh
    val REFRESH_PERIOD_REFRESH_VIRTUAL_TOKEN = 3.hours
    /**
     * A bare Int hour count, unlike the kotlin.time Duration used for
     * REFRESH_PERIOD_REFRESH_VIRTUAL_TOKEN.
     */
    const val VIRTUAL_ACCESS_TOKEN_INVALIDATE_HOUR = 8

    // healthcheck
    val REFRESH_PERIOD_HEALTHCHECK_REFRESH = 5.seconds

    // remote config fetch time out
    const val REMOTECONFIG_FETCH_DURATION = 600L

    // j/s bridge scheme
    const val JS_BRDIGE_SCHEME = "Yeoshin"

    // debug timer
    const val DEBUG_TIMER_EXPIRED = 60
    /**
     * DEBUG_TIMER_EXPIRED and DEBUG_TIMER_RETRY are plain Ints with no unit in the code.
     */
    const val DEBUG_TIMER_RETRY = 5

    // postfix
    const val POSTFIX_POINT = "P"

    // pattern data format
    const val PATTERN_DATE_FORMAT = "yyyyMMdd"

    /**
     * The normal threshold (1) is lower than the social one (10).
     */
    const val MINIMUM_SHOW_NORMAL_VIEW_COUNT = 1
    const val MINIMUM_SHOW_SOCIAL_VIEW_COUNT = 10


    /**
     * DATA_MIN_LEVEL and DATA_MAX_LEVEL bound the closed range 1.0..13.0.
     */
    const val DATA_MIN_LEVEL = 1.0
    const val DATA_MAX_LEVEL = 13.0

    /**
     * Each entry bundles a flavor name, three base URLs and a string resource id for its display
     * label. The entry name and `flavor` differ only in case, for example PC and "pc".
     */
    enum class EndpointEnv(
        val flavor: String,
        val baseApiUrl: String,
        val baseFrontUrl: String,
        @StringRes val stringRes: Int,
        val baseOutsourceFrontUrl: String
    ) {
        PROD(
            flavor = "prod",
            baseApiUrl = "https://api.prod.example",
            baseFrontUrl = "https://www.prod.example",
            stringRes = R.string.endpoint_env_prod,
            baseOutsourceFrontUrl = "https://www2.prod.example",
        ),
        STAGE(
            flavor = "stage",
            baseApiUrl = "https://api.stage.example",
            baseFrontUrl = "https://www.stage.example",
            stringRes = R.string.endpoint_env_stage,
            baseOutsourceFrontUrl = "https://www2.stage.example",
        ),
        QA(
            flavor = "qa",
            baseApiUrl = "https://api.qa.example",
            baseFrontUrl = "https://www.qa.example",
            stringRes = R.string.endpoint_env_qa,
            baseOutsourceFrontUrl = "https://www2.qa.example",
        ),
        /**
         * Shares its API URL and outsource front URL with QA. Only baseFrontUrl differs from QA's.
         */
        PC(
            flavor = "pc",
            baseApiUrl = "https://api.qa.example",
            baseFrontUrl = "https://pc.qa.example",
            stringRes = R.string.endpoint_env_pc,
            baseOutsourceFrontUrl = "https://www2.qa.example",
        ),
        DEVELOP(
            flavor = "develop",
            baseApiUrl = "https://api.dev.example",
            baseFrontUrl = "https://www.dev.example",
            stringRes = R.string.endpoint_env_develop,
            baseOutsourceFrontUrl = "https://www2.dev.example",
        );

        companion object {
            /**
             * Builds a new mutable list on every call, in declaration order, with the same five
             * entries as `entries`.
             */
            fun makeAllEndpoint(): List<EndpointEnv> {
                return arrayListOf(PROD, STAGE, QA, PC, DEVELOP)
            }
        }
    }

    /**
     * `language` is the bare language code. `locale` adds a region for every entry except KOREAN,
     * whose locale equals its language.
     */
    enum class LanguageEnv(
        val language: String,
        val locale: String,
        val countryCode: String,
        @StringRes
        val stringRes: Int
    ) {
        KOREAN(
            language = "ko",
            locale = "ko",
            countryCode = "KR",
            stringRes = R.string.language_env_korean
        ),
        ENGLISH(
            language = "en",
            locale = "en-US",
            countryCode = "US",
            stringRes = R.string.language_env_english
        ),
        CHINESE(
            language = "zh",
            locale = "zh-CN",
            countryCode = "CN",
            stringRes = R.string.language_env_chinese
        ),
        JAPANESE(
            language = "ja",
            locale = "ja-JP",
            countryCode = "JP",
            stringRes = R.string.language_env_japanese
        );

        companion object {
            /**
             * Returns a fresh list in declaration order on each call.
             */
            fun makeAllLanguage(): List<LanguageEnv> {
                return arrayListOf(KOREAN, ENGLISH, CHINESE, JAPANESE)
            }

            /**
             * Compares only the bare language code, case-sensitively. "ja" gives JAPANESE, but
             * "ja-JP" (a locale value) and "JA" both give null.
             */
            fun find(language: String) : LanguageEnv? {
                return entries.firstOrNull { it.language.contentEquals(language) }
            }
        }
    }

    /**
     * The `value` parameter has no `val`, so it is not stored. Lookup uses the entry name.
     */
    enum class Codes(
        value: String
    ) {
        API_CODE(
            value = "API_CODE"
        ),
        RESIGN_CODE(
            value = "RESIGN_CODE"
        );

        companion object {
            /**
             * Exact, case-sensitive name match: "API_CODE" gives API_CODE, and "api_code" gives
             * null.
             */
            fun from(type: String): Codes? =
                Codes.entries.firstOrNull { it.name == type }
        }
    }

    /**
     * Each code's string equals its constant name.
     */
    object ApiCode {
        const val SUCCESS = "SUCCESS"
        const val ERROR = "ERROR"


        const val RESERVATION_UNUSABLE_SCHEDULE = "RESERVATION_UNUSABLE_SCHEDULE"

        // Treatment-Review-
        const val TREATMENT_REVIEW_WRITABLE_QUOTA_EXCEED = "TREATMENT_REVIEW_WRITABLE_QUOTA_EXCEED"
        const val TREATMENT_REVIEW_REQUIRE_INFORMATION = "TREATMENT_REVIEW_REQUIRE_INFORMATION"
        const val TV_DUPLICATED_SCRAP = "TV_DUPLICATED_SCRAP"
        const val VALIDATOR_MEMBER_NAME_INVALID = "VALIDATOR_MEMBER_NAME_INVALID"
        const val VALIDATOR_DUPLICATED_PROFILE_ID = "VALIDATOR_DUPLICATED_PROFILE_ID"

        // Authorization-
        const val AUTH_MEMBER_NOT_EXIST = "AUTH_MEMBER_NOT_EXIST"
        const val VERIFICATION_IDENTIFICATION_INVALID = "VERIFICATION_IDENTIFICATION_INVALID"
        const val SYSTEM_CASH_REFUND_INVALID_BANK_ACCOUNT = "SYSTEM_CASH_REFUND_INVALID_BANK_ACCOUNT"
        const val HOSPITAL_SCRAP_DUPLICATE_NOT_EXIST = "HOSPITAL_SCRAP_DUPLICATE_NOT_EXIST"

        const val SALES_EVENT_DUPLICATED_SCRAP = "SALES_EVENT_DUPLICATED_SCRAP"
    }

    object URLS {
        const val APPSTORE_URL = "http://play.google.com/store/apps/details?id=jalvitro.mobile"
        const val INVITE_BACKGROUND =
            "https://cdn.example/upfiles/images/promotion/og_img_invite_202312081057.png"
        /**
         * Query parameter name, separate from the two URL constants above.
         */
        const val KEY_QUERY_CAMPAIGN = "campaign"
    }

    /**
     * Has no PC entry, so "pc" from EndpointEnv does not map to any DeployFlavor.
     */
    enum class DeployFlavor(val value: String) {
        DEVELOP("develop"),
        STAGE("stage"),
        QA("qa"),
        PROD("prod"),
        ;

        companion object {
            /**
             * True only for "develop" and "qa", matched case-sensitively. "stage", "prod", "pc"
             * and any other string give false.
             */
            fun isDevelopFlavor(flavor: String): Boolean {
                return DEVELOP.value.contentEquals(flavor) || QA.value.contentEquals(flavor)
            }
        }
    }

    object RemoteConfigs {
        /**
         * Decided by BuildConfig.FLAVOR, which is fixed at build time. In a develop or qa build,
         * "server_status" becomes "server_status_develop", so QA builds read the same suffixed
         * keys as develop. Other builds use the key unchanged.
         */
        fun getRemoteConfigKey(remoteConfigKey : String) = if (DeployFlavor.isDevelopFlavor(BuildConfig.FLAVOR)) {
            "${remoteConfigKey}_${DeployFlavor.DEVELOP.value}"
        } else {
            remoteConfigKey
        }
        /**
         * These are base key names. getRemoteConfigKey appends the develop suffix to whichever of
         * them it is given.
         */
        const val EXPERIMENT_USABILITY_CHANGE = "experiment_usability_change"
        const val SERVER_STATUS_KEY = "server_status"
        const val OPERATIONAL_IMAGE_KEY = "operational_image"
        const val INTRO_MEDIA_KEY = "intro_media"
        const val APP_CONFIGURATION = "app_configuration"
        const val DEVELOPER_MODE_KEY = "developer_mode"
        const val SHARE_MESSAGE_FORMAT = "share_message_format"
    }

    /**
     * The first constants in each group name a preference store. The rest name keys inside a
     * store. DEVELOPER_MODE repeats RemoteConfigs.DEVELOPER_MODE_KEY's string in a separate
     * namespace.
     */
    object Preference {
        // legacy
        const val PREFERENCE_LEGACY = "Save"

        // datastore
        const val PREFERENCE_YEOSHIN_DATASTORE = "YeoshinDataStorePrefs"

        // userpref
        const val PREFERENCE_USER = "UserPreference"
        /**
         * Encrypted counterpart of PREFERENCE_USER, with a distinct name so the two stores stay
         * apart.
         */
        const val PREFERENCE_USER_ENCRYPTED = "EncryptedUserPreference"

        // yeoshinpref
        const val PREFERENCE_YEOSHIN = "YeoshinPref"
        /**
         * Keys from here down to LATEST_LOGIN follow the PREFERENCE_YEOSHIN store name.
         */
        const val USE_APP_PUSH = "use_app_push"
        const val PREFERRED_LANGUAGE = "preferred_language"
        const val GOOGLE_PLAY_SERVICES_AVAILABLE = "google_play_services_available"
        const val INIT_APP = "init_app"
        const val DEVELOPER_MODE = "developer_mode"
        const val SEARCH_TOOLTIP = "show_search_tooltip"
        const val INIT_POPUP = "show_popup"
        const val INIT_LANGUAGE_POPUP = "show_language_popup"
        const val CURRENT_UPDATE_VERSION = "current_update_version"
        const val APPSFLYER_INVITE_LINK = "appsflyer_invite_link"
        const val MIGRATE_TOKEN = "migrate_token"
        const val LEAK_CANARY_ENABLED = "leak_canary_enabled"
        const val LATEST_LOGIN = "latest_login"

        // tokens
        const val VIRTUAL_ACCESS_TOKEN = "virtual_access_token"
        const val VIRTUAL_REFRESH_TOKEN = "virtual_refresh_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val ACCESS_TOKEN = "access_token"
        const val NICKNAME = "nickname"
        const val CURRENT_LOCATION = "current_location"

        // override
        const val OVERRIDE_BASE_API_URL = "override_base_api_url"
        const val OVERRIDE_BASE_FRONT_URL = "override_base_front_url"
        const val LOGIN_USER_PROFILE = "login_user_profile"
        const val REVIEW_FILTER = "review_store_filter"
    }

    /**
     * The three connection timeouts are typed Long. DEFAULT_TIMEOUT is an Int, and the image
     * loader timeouts are in milliseconds (10,000 and 5,000).
     */
    object NetWork {
        const val WRITE_TIMEOUT: Long = 90
        const val READ_TIMEOUT: Long = 90
        const val CONNECT_TIMEOUT: Long = 90
        const val DEFAULT_TIMEOUT = 30
        const val IMAGE_LOADER_TIMEOUT_MS = 10_000
        const val REMOTE_IMAGE_LOADER_TIMEOUT_MS = 5_000
        /**
         * ERROR_CODE, DORMANT_CODE and UNKNOWN_ERROR_CODE (600, 666, 999) all lie above 599, so
         * none is a standard HTTP status code.
         */
        const val ERROR_CODE = 600
        const val DORMANT_CODE = 666
        const val UNKNOWN_ERROR_CODE = 999
    }

    object BundleKey {
        /**
         * FindKey and SignUpKey are typed String explicitly; the other keys are inferred.
         */
        const val EXTRA_FIND_KEY: String = "FindKey"
        const val EXTRA_SIGN_UP_KEY: String = "SignUpKey"
        const val EXTRA_REFRESH = "extra_refresh"

        const val EXTRA_RECEIPT_REVIEW_TYPE = "extra_receipt_review_type"

        const val TITLE = "title"

        /**
         * The two push keys are camelCase, unlike the snake_case extra keys above.
         */
        const val PUSH_KEY_LINK_TYPE = "linkType"
        const val PUSH_KEY_LINK_URL = "linkUrl"
    }

    object InputLimit {
        const val RESERVATION_REQUEST_LIMIT = 100
    }

    object Deeplink {
        /**
         * Starts with the same text as DEEPLINK_SCHEME but is written out rather than built from
         * it, so changing one does not change the other.
         */
        const val TICKETS = "yeoshin://Tickets"
    }

    /**
     * `value` is not stored and equals each entry's name, so `from` matches on the name.
     */
    enum class VerifyType(value: String) {
        AUTH_SIGN_UP("AUTH_SIGN_UP"),
        AUTH_RECOVER_ID("AUTH_RECOVER_ID"),
        AUTH_RECOVER_PASSWORD("AUTH_RECOVER_PASSWORD"),
        MEMBER_PROFILE("MEMBER_PROFILE"),
        AUTH_RESIGN("AUTH_RESIGN"),
        ORDER_CANCEL("ORDER_CANCEL"),
        ORDER_SYSTEM_CASH_REFUND_ACCOUNT("ORDER_SYSTEM_CASH_REFUND_ACCOUNT"),
        ORDER_SYSTEM_CASH_PURCHASE("ORDER_SYSTEM_CASH_PURCHASE");

        companion object {
            /**
             * Exact, case-sensitive name match. An unknown type gives null.
             */
            fun from(type: String): VerifyType? =
                VerifyType.entries.firstOrNull { it.name == type }
        }
    }

    /**
     * The `value` argument is not stored. `from` relies on each value equalling its ordinal.
     */
    enum class ChangeState(value: Int) {
        DEFAULT(0),
        VALUE_CHANGE(1),
        CHECK_PHONE_NUM(2),
        SEND_CONFIRM_CODE(3),
        CONFIRM(4),
        ERROR(5),
        CHECK_EMAIL(6),
        CHECK_NICKNAME(7);

        companion object {
            /**
             * Matches the ordinal, so from(4) gives CONFIRM and from(8) gives null. Reordering the
             * entries would change every mapping.
             */
            fun from(type: Int): ChangeState? =
                ChangeState.entries.firstOrNull { it.ordinal == type }
        }
    }

    enum class ReviewDetailViewType {
        DEFAULT,
        MY
    }

    object ApiRefreshSeconds {
        /**
         * Uses the device's default-zone local time.
         */
        fun isOverRefreshTime(lastRequestTime: LocalDateTime, refreshSeconds: Int): Boolean {
            val currentTime = LocalDateTime.now()
            // Counts whole seconds and drops any fraction. A lastRequestTime in the future gives a
            // negative count.
            val timeElapsedSeconds = ChronoUnit.SECONDS.between(lastRequestTime, currentTime)
            // Strictly greater than the limit. With refreshSeconds 300, 300.9 s elapsed counts as
            // 300 and gives false; 301 s gives true. A negative elapsed count always gives false.
            return timeElapsedSeconds > refreshSeconds
        }
    }

    enum class FilterState(value: String) {
        DEFAULT("default"),
        EMPTY("empty"),
        ERROR("error"),
        CHECK("check"),
        COMPLETE("complete");

        companion object {
            /**
             * Matches the uppercase entry name, not the lowercase value: from("DEFAULT") gives
             * DEFAULT, and from("default") gives null.
             */
            fun from(type: String): FilterState? =
                FilterState.entries.firstOrNull { it.name == type }
        }
    }

    enum class Provider(value: String) {
        EMPTY("EMPTY"),
        KAKAO("KAKAO"),
        NAVER("NAVER"),
        GOOGLE("GOOGLE"),
        FACEBOOK("FACEBOOK"),
        APPLE("APPLE"),
        SYSTEM("SYSTEM"),
        LINE("LINE");

        companion object {
            /**
             * Case-insensitive. "kakao" and "Kakao" both give KAKAO. A null type equals no
             * lowercased name, so it gives null.
             */
            fun from(type: String?): Provider? =
                Provider.entries.firstOrNull { it.name.lowercase() == type?.lowercase() }

            /**
             * The id/password sign-up's provider under the name app.login2.ProviderSwitchMap reads:
             * that sign-up is the SYSTEM provider (no constant of its own, so exhaustive whens stay whole).
             */
            @JvmField
            val ID_SIGNUP: Provider = SYSTEM
        }
    }

    /**
     * IntRange is inclusive at both ends: IntRange(0, 2) covers indices 0, 1, 2 (three items), and
     * IntRange(0, 1) covers two.
     */
    object EventIndexRange {
        val DEFAULT_RANK_ITEM = IntRange(0, 2)
        val DEFAULT_LOCATION_ITEM = IntRange(0, 1)
        val DEFAULT_THEME_ITEM = IntRange(0, 1)
        val DEFAULT_MAP_HOSPITAL_ITEM = IntRange(0, 1)

        val DEFAULT_RANK_CARD = IntRange(0, 1)
        val DEFAULT_LOCATION_CARD = IntRange(0, 1)
        val DEFAULT_THEME_CARD = IntRange(0, 2)
    }

    /**
     * Plain enum with no stored values.
     */
    enum class WebActionType {
        BACK,
        CLOSE,
        FLUSH
    }

    /**
     * Plain enum with no stored values.
     */
    enum class WebCallbackCodes {
        CANCEL_WHILE_WRITING,
        NOTHING,
        DEFAULT
    }

    // photo editor: drawable ids of the stickers the sticker tool offers (EditorViewModel, PhotoEditViewModel).
    // res/drawable holds no sticker images, so the list is empty.
    val stickers: List<Int> = emptyList()

    // search: type of the event filter sheet's disease group (troubles + trouble body parts, SearchLoader);
    // the other groups take their server property name as type. Not a server code, so id 0.
    val TROUBLE_CODE_TEMPLATE = CodeTemplate(id = 0L, code = "TROUBLE", value = "TROUBLE")

    /**
     * The login providers offered for a locale: [primary] are the start screen's buttons, [secondary] the
     * other ways listed in the provider sheet. No evidence beyond StartViewModel, ProviderBottomSheetViewModel and
     * app.identify.method.LoginViewModel for the split: the locale's own sign-in services (Kakao and Naver for
     * Korean, LINE for Japanese, else Google) come first, the other social providers second; ID login is on its
     * own button in neither list.
     */
    class LocaleProviders(val primary: List<Provider>, val secondary: List<Provider>) {
        companion object {
            /**
             * Only the language part of the locale is read. "zh", "en" and any other language fall
             * to the else branch.
             */
            fun from(locale: java.util.Locale): LocaleProviders {
                val primary = when (locale.language) {
                    LanguageEnv.KOREAN.language -> listOf(Provider.KAKAO, Provider.NAVER)
                    LanguageEnv.JAPANESE.language -> listOf(Provider.LINE)
                    else -> listOf(Provider.GOOGLE)
                }
                // The order here fixes the order of `secondary`. EMPTY and SYSTEM are absent, so
                // neither list ever contains them.
                val social = listOf(Provider.KAKAO, Provider.NAVER, Provider.LINE, Provider.GOOGLE, Provider.FACEBOOK, Provider.APPLE)
                // List minus set keeps this list's order. Korean gives primary KAKAO, NAVER and
                // secondary LINE, GOOGLE, FACEBOOK, APPLE. Japanese gives secondary KAKAO, NAVER,
                // GOOGLE, FACEBOOK, APPLE.
                return LocaleProviders(primary, social - primary.toSet())
            }
        }
    }
}
