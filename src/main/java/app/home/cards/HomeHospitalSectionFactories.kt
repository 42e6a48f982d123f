package app.home.cards

import app.list.DiffListManager
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.MetasMap
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.model.login.BeforeLoginFlow
import jalvitro.mobile.ui.component.explore.LocationCard
import jalvitro.mobile.ui.component.explore.LocationCardType
import jalvitro.mobile.ui.component.explore.LocationEventHospitalCell

/*
 * The argument names HomeHospitalSection builds its cards with, mapped onto the cards' constructors.
 */

/** The hospitals of a hospitals-by-place payload, with their distance from [location]. */
fun DataModelMapper.convert(
    model: jalvitro.mobile.domain.model.PayloadHospitalMap?,
    location: jalvitro.mobile.domain.model.ui.location.LocationModel,
    environment: MetasMap?
): List<HospitalContent> = convert(model, location, environment)

/** One hospital's card: [submittable] holds the hospital cell and its event cells. */
fun LocationCard(
    position: Int,
    type: LocationCardType,
    item: HospitalContent,
    submittable: DiffListManager,
    onAttributeListener: (HospitalContent) -> Unit,
    recycledViewPool: RecyclerView.RecycledViewPool
): LocationCard = LocationCard(
    index = position,
    locationCardType = type,
    item = item,
    eventCell = submittable,
    onClick = onAttributeListener,
    recycledViewPool = recycledViewPool
)

/** The hospital cell heading a card; [listener] is the hospital's stat. */
fun LocationEventHospitalCell(
    type: LocationCardType,
    entity: HospitalContent,
    listener: jalvitro.mobile.domain.model.template.HospitalStatTemplate?,
    callback: (HospitalContent) -> Unit
): LocationEventHospitalCell = LocationEventHospitalCell(locationCardType = type, template = entity, hospitalStat = listener, onClick = callback)

/** Padding with only the top set. */
fun CardPaddingModel(topPadding: CardPadding): CardPaddingModel = CardPaddingModel(top = topPadding)

/** A before-login flow whose tap runs [onClick] (the view and flow are not needed). */
fun BeforeLoginFlow(eventKey: AttributionKeys, onClick: () -> Unit): BeforeLoginFlow =
    BeforeLoginFlow(eventKey) { _, _ -> onClick() }
