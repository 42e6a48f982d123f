package badge

/** A badge card (MultiLayoutBinding layout 11, cell_skin_log_card_banner) in its [style]; a tap runs [onClick]. No evidence beyond MultiLayoutBinding. */
class BadgeCard(
    val style: BadgeStyle?,
    val onClick: () -> Unit,
)
