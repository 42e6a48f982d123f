/*
 * Builds the my-page model from three calls made one after another: member summary, latest event
 * and my-page banners. Each reply comes from the body on a 200 and otherwise from the error body
 * parsed with Gson. A parse failure only nulls that part, so load returns success with possibly
 * null fields. Exceptions from the repository calls themselves propagate out of load.
 */
package app.usecase

import com.google.gson.Gson
import app.api.BannerRepository
import app.api.EventRepository
import app.api.MembersRepository
import jalvitro.mobile.domain.model.enums.BannerCodeType
import jalvitro.mobile.domain.model.enums.BannerLocationType
import jalvitro.mobile.domain.model.network.banner.Banners
import jalvitro.mobile.domain.model.network.event.Event
import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.ui.my.MyPageModel

class MyPageModelLoader(
    private val memberRepository: MembersRepository,
    private val eventRepository: EventRepository,
    private val bannerRepository: BannerRepository
) {


    suspend fun load(): Result<MyPageModel> {
        val summaryResponse = memberRepository.summary()
        val summary = try {
            if (summaryResponse.code() == 200) summaryResponse.body()
            else Gson().fromJson(summaryResponse.errorBody()?.string(), Summary.RS::class.java)
        } catch (e: Exception) {
            null
        }
        val summaryPayload = summary?.payload
        val recentlyEventResponse = eventRepository.recentlyEvent()
        val recentlyEventRs = try {
            if (recentlyEventResponse.code() == 200) recentlyEventResponse.body()
            else Gson().fromJson(recentlyEventResponse.errorBody()?.string(), Event.RS::class.java)
        } catch (e: Exception) {
            null
        }
        val recentlyEvent = recentlyEventRs?.payload
        val bannerResponse = bannerRepository.banners(
            BannerLocationType.MY_PAGE
        )
        val bannerRs = try {
            if (bannerResponse.code() == 200) bannerResponse.body()
            else Gson().fromJson(bannerResponse.errorBody()?.string(), Banners.BannerRS::class.java)
        } catch (e: Exception) {
            null
        }
        // This one banner list feeds the invite banner, the benefit banners and the bottom banners
        // alike.
        val banner = bannerRs?.payload?.banners

        // existReview defaults the count to -1, so a missing summary gives false; a count of 2
        // gives true and 0 gives false. inviteBanner takes the first banner whose code maps to
        // MY_INVITE. bottomBanners keeps all MY_BOTTOM banners. Both stay null when the banner
        // list is null.
        return Result.success(
            MyPageModel(
                member = summaryPayload,
                existReview = (summaryPayload?.serviceSummary?.writableTreatmentReviewCount
                    ?: -1) > 0,
                lastQuestionReply = summaryPayload?.serviceSummary?.latestSalesEventQuestionReply
                    ?: false,
                recently = recentlyEvent?.salesEvents?.firstOrNull()?.thumbnailImage,
                inviteBanner = banner?.firstOrNull { BannerCodeType.from(it.code) == BannerCodeType.MY_INVITE },
                benefitBanners = BannerTemplate.benefitBanners(banner), // 혜택배너들..
                bottomBanners = banner?.filter { BannerCodeType.from(it.code) == BannerCodeType.MY_BOTTOM },
            )
        )
    }
}
