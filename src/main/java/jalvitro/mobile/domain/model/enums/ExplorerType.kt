package jalvitro.mobile.domain.model.enums

/**
 * The tabs of the explore screen, in tab order: [index] is the tab position (deeplinks open
 * RANKING at 0, NEAR at 1, THEME at 2) and equals the ordinal.
 */
enum class ExplorerType(val index: Int) {
    RANKING(0),
    NEAR(1),
    THEME(2)
}
