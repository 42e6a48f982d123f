package usecase

import app.usecase.MyInterestingUseCase
import jalvitro.mobile.domain.model.my.InterestContentModel
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.template.CodeTemplate

/**
 * The member's saved interests of one type (places, skins or troubles) as selectable models, read
 * through [MyInterestingUseCase]. No evidence beyond EventRegionFilterBottomSheetViewModel for the
 * shape; a failed load gives an empty list, as RegionFilterViewModel treats it.
 */
class GetMyInterestsUseCase(private val myInterestingUseCase: MyInterestingUseCase) {

    suspend fun get(type: InterestContentModel.InterestType): List<InterestContentModel> {
        val payload = (myInterestingUseCase.fetchMyInteresting().getOrNull() as? Interesting.MyRS)?.payload
            ?: return emptyList()
        val codes = when (type) {
            InterestContentModel.InterestType.PLACE ->
                payload.places.map { place -> CodeTemplate(place.id, place.type, place.name) }
            InterestContentModel.InterestType.SKIN -> payload.skins
            InterestContentModel.InterestType.TROUBLE -> payload.troubles
        }
        return codes.map { code ->
            InterestContentModel(code.id, code, false, emptyList(), type)
        }
    }
}
