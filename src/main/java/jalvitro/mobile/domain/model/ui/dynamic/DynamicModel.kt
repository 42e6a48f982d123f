/*
 * Models one home screen section per subclass of a sealed hierarchy, each carrying an id and a
 * campaign beside its own content. Most sections take their header as a TitleComponent and expose
 * it as titleComponent; several also rename their content arguments into differently named
 * properties. EventsSection gathers the titled event lists, so its nine subclasses share one shape
 * and differ only by class. Card ids come from createId, which adds a card's hash to the section
 * id.
 */
package jalvitro.mobile.domain.model.ui.dynamic

import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.home.TreatmentCounsellingPayload
import jalvitro.mobile.domain.model.network.theme.Theme
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.home.HomeCustomTagSolution

/**
 * One home section, built from one browser template: id and campaign come from the template, the
 * rest from the section's own request. FastlaneFooter closes the list and is no server section.
 */
sealed class DynamicModel {
    /**
     * Base for card ids: createId with a section of id 100 and a hash of 7 gives 107, and the
     * addition wraps silently on Long overflow.
     */
    abstract val id: Long
    /**
     * Campaign name of the section; FastlaneFooter gives an empty string here.
     */
    abstract val campaign: String

    /** Id of a card inside this section: the section id offset by the card content's hash. */
    fun createId(model: DynamicModel, hash: Int): Long = model.id + hash

    /**
     * Only title is required; subTitle, image and link default to null, so a section header may
     * carry text alone.
     */
    data class TitleComponent(
        val title: String,
        val subTitle: String? = null,
        val image: ImageTemplate? = null,
        val link: String? = null
    )

    /**
     * ShowCaseBanner, QuickMenuBanner and BottomBanner share one shape (a list of banners), so
     * only the class tells which section it is.
     */
    class ShowCaseBanner(override val id: Long, override val campaign: String, val banners: List<BannerTemplate>) : DynamicModel()

    class QuickMenuBanner(override val id: Long, override val campaign: String, val banners: List<BannerTemplate>) : DynamicModel()

    class BottomBanner(override val id: Long, override val campaign: String, val banners: List<BannerTemplate>) : DynamicModel()

    /**
     * textBanner is always required, while imageBanner may be null and the image part is then
     * absent.
     */
    class TvBanner(
        override val id: Long,
        override val campaign: String,
        val imageBanner: BannerTemplate?,
        val textBanner: BannerTemplate
    ) : DynamicModel()

    /**
     * title and contents are plain constructor arguments, read back only as titleComponent and
     * reviews; troublesSearchableId may be null.
     */
    class BestTroubleReview(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        val troublesSearchableId: Long?,
        contents: List<ReviewContent>
    ) : DynamicModel() {
        val titleComponent = title
        val reviews = contents
    }

    /**
     * The header and the hospital map are exposed as titleComponent and payload.
     */
    class HospitalByPlace(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        recommendsHospital: PayloadHospitalMap
    ) : DynamicModel() {
        val titleComponent = title
        val payload = recommendsHospital
    }

    /**
     * The focused hospital is exposed as hospitalTemplate, next to its own list of events.
     */
    class HospitalFocus(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        hospital: HospitalTemplate,
        val events: List<EventContentModel>
    ) : DynamicModel() {
        val titleComponent = title
        val hospitalTemplate = hospital
    }

    /** Sections that are a titled list of events. */
    abstract class EventsSection(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        val events: List<EventContentModel>
    ) : DynamicModel() {
        val titleComponent = title
    }

    /**
     * Each of the nine EventsSection subclasses adds nothing, so a when over DynamicModel can
     * match is EventsSection to handle them all, or match each class to tell them apart.
     */
    class HospitalCouponEvents(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class LatestSalesEvents(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class LowPriceSalesEvents(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class RecommendCpm(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class RecommendExclusive(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class RecommendMuchOrderEvents(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class RecommendPopularity(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class RecommendRecentEvent(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    class ConsultationSalesEvents(id: Long, campaign: String, title: TitleComponent, events: List<EventContentModel>) :
        EventsSection(id, campaign, title, events)

    /**
     * Shares its shape with TroubleGridEvent: the custom tag solution is exposed as item.
     */
    class ConsultationTreatments(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        customTag: HomeCustomTagSolution
    ) : DynamicModel() {
        val titleComponent = title
        val item = customTag
    }

    class TroubleGridEvent(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        customTag: HomeCustomTagSolution
    ) : DynamicModel() {
        val titleComponent = title
        val item = customTag
    }

    /** The template gives this section no title of its own; titleComponent is then empty. */
    class RecommendTheme(
        override val id: Long,
        override val campaign: String,
        val theme: Theme.RS.Payload,
        title: TitleComponent = TitleComponent("")
    ) : DynamicModel() {
        val titleComponent = title
    }

    /** The template gives this section no title of its own; titleComponent is then empty. */
    class TreatmentCounselling(
        override val id: Long,
        override val campaign: String,
        questionAnswers: TreatmentCounsellingPayload,
        title: TitleComponent = TitleComponent("")
    ) : DynamicModel() {
        val titleComponent = title
        val counselling = questionAnswers
    }

    /** Keeps the whole response; item.payload holds the treatment focuses and their tvs. */
    class TreatmentFocusTv(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        payload: Home.TreatmentFocusTv
    ) : DynamicModel() {
        val titleComponent = title
        val item = payload
    }

    /**
     * The carousel's tvs are held directly as a public property, beside titleComponent.
     */
    class YeoshinTvCarouselEvents(
        override val id: Long,
        override val campaign: String,
        title: TitleComponent,
        val tvs: List<TvTemplate>
    ) : DynamicModel() {
        val titleComponent = title
    }

    /** The footer after the last section: it has no template, so no id and no campaign. */
    object FastlaneFooter : DynamicModel() {
        /**
         * With id 0, createId(FastlaneFooter, h) returns h unchanged.
         */
        override val id: Long get() = 0L
        override val campaign: String get() = ""
    }
}
