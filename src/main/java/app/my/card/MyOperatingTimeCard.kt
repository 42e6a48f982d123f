package app.my.card

/**
 * Operating-time row (layout card_operating_time): a title and the hours under it. No evidence
 * beyond TextPairBinding2, which reads these two fields.
 */
class MyOperatingTimeCard(
    @JvmField val title: String?,
    @JvmField val subTitle: String?,
)
