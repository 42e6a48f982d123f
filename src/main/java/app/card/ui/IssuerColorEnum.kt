package app.card.ui

import jalvitro.mobile.R

/**
 * The card issuers the payment-card screen colours its card by (PaymentCardBindingImpl): each
 * entry is named by the issuer code of the card's IssuerTemplate and gives the card's background
 * and the issuer icon. Codes without an entry show as [ETC].
 * No evidence beyond PaymentCardBindingImpl of the other issuers' colours or icons: ETC is its plain card
 * (the binding hides the icon for it); the stand-in's issuers take the accent under their white words.
 */
enum class IssuerColorEnum(val backgroundRes: Int, val iconRes: Int) {
    SHINHAN(R.color.ds_color_040f, 0),
    KB(R.color.ds_color_040f, 0),
    HYUNDAI(R.color.ds_color_040f, 0),
    ETC(R.color.white, 0);

    companion object {
        /** The match is exact and case-sensitive; unknown or empty codes map to ETC. */
        @JvmStatic
        fun fromCode(code: String): IssuerColorEnum =
            entries.find { it.name == code } ?: ETC
    }
}
