package app.home.cards

import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.model.item.TreatmentProperty

/**
 * Where a treatment property's row cell sorts (TreatmentFocusCardsBuilder): the order of the
 * property its code names; unknown codes sort last. No evidence beyond TreatmentFocusCardsBuilder
 * of an order sent with the code.
 */
val CodeTemplate.displayOrder: Int get() = TreatmentProperty.findByCode(code).order
