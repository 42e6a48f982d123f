package home

/**
 * The home section whose before-login flow CallbackDispatcher kind 5 serves: the hospitals-by-place
 * section (its BeforeLoginFlow hands the tap to its callback's HomeEventHandler). One class.
 */
internal typealias HomeSection = app.home.cards.HomeHospitalSection
