package app.remoteconfig

import jalvitro.mobile.domain.model.MetasMap
import jalvitro.mobile.domain.model.template.AppConfigRefreshViewTemplate
import jalvitro.mobile.domain.model.template.PropertiesTemplate
import jalvitro.mobile.domain.model.template.TagTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.point.PointModel

/**
 * App-wide state kept in memory for the life of the process. One instance is provided as a
 * singleton; its starting values (splash delay, refresh intervals, like tooltip) are set by the
 * provider right after construction. Nothing here is persisted, so a new process starts empty and
 * the caches are filled again at startup.
 */
class ApplicationStateManager {

    /**
     * Refresh intervals of the home, explorer and search screens. Replaced by the app config of
     * the initialization response; the developer menu may override it until then.
     */
    lateinit var appConfig: AppConfigRefreshViewTemplate

    /**
     * Id maps of the metas response (solution tags, treatments, trouble categories, hospital
     * subjects). Null until the metas are loaded; the mappers then resolve ids through it.
     */
    var metasMap: MetasMap? = null

    /** Reward point texts of the metas response. Null until the metas are loaded. */
    var pointModel: PointModel? = null

    /** Interest place properties. Null means not loaded yet, so startup fetches them. */
    var placeProperties: List<PropertiesTemplate>? = null

    /** TV categories. Null means not loaded yet, so startup fetches them. */
    var tvCategories: List<TextTemplate>? = null

    /** Review treatment categories. Null means not loaded yet, so startup fetches them. */
    var reviewTreatmentCategories: List<TagTemplate>? = null

    /** Review trouble categories. Null means not loaded yet, so startup fetches them. */
    var reviewTroubleCategories: List<TagTemplate>? = null

    /**
     * Signed query parameters for private images ("Policy=...&Signature=...&Key-Pair-Id=...").
     * Null or empty means not fetched yet.
     */
    var signatureQueryParams: String? = null

    /** How long the splash stays, in milliseconds. Replaced by the initialization response. */
    @JvmField
    var splashDurationMillis: Long = 0L

    /** True while the like tooltip of review cards may still be shown; cleared once shown. */
    var showLikeTooltip: Boolean = false

    /** Set once the server maintenance alert has been shown. */
    var serverAlertShown: Boolean = false

    /**
     * Appended to review image URLs as a query string. It is taken when the state is created, so
     * images are fetched again in a new process instead of reusing cached copies.
     */
    var imageCacheKey: String = System.currentTimeMillis().toString()

    /** In-memory developer flags, set from the developer menu. */
    var isDeveloperMode: Boolean = false
    var isLeakCanaryEnabled: Boolean = false

    /** The app is usable until the server maintenance alert has been shown. */
    val isAppReady: Boolean
        get() = !serverAlertShown

    // Other names callers use for the members above.

    var config: AppConfigRefreshViewTemplate
        get() = appConfig
        set(value) { appConfig = value }

    var view: AppConfigRefreshViewTemplate
        get() = appConfig
        set(value) { appConfig = value }

    var refreshViewTemplate: AppConfigRefreshViewTemplate
        get() = appConfig
        set(value) { appConfig = value }

    var delayMillis: Long
        get() = splashDurationMillis
        set(value) { splashDurationMillis = value }

    var enabled: Boolean
        get() = showLikeTooltip
        set(value) { showLikeTooltip = value }

    var troubleCategories: List<TagTemplate>?
        get() = reviewTroubleCategories
        set(value) { reviewTroubleCategories = value }

    var treatmentCategories: List<TagTemplate>?
        get() = reviewTreatmentCategories
        set(value) { reviewTreatmentCategories = value }

    var value: String?
        get() = signatureQueryParams
        set(value) { signatureQueryParams = value }

    val policyCookie: String?
        get() = signatureQueryParams

    val token: String?
        get() = signatureQueryParams

    val scrapEventIds: MetasMap? get() = metasMap
    val scrapStates: MetasMap? get() = metasMap
    val mapperConfig: MetasMap? get() = metasMap
    val environment: MetasMap? get() = metasMap
    val isBountyEnabled: MetasMap? get() = metasMap
    val hospitalCategory: MetasMap? get() = metasMap
    val eventItemType: MetasMap? get() = metasMap
    val currentState: MetasMap? get() = metasMap
    val settings: MetasMap? get() = metasMap
    val listing: MetasMap? get() = metasMap
    val locale: MetasMap? get() = metasMap
    val currentLocation: MetasMap? get() = metasMap
    val thumbnailSize: MetasMap? get() = metasMap
}
