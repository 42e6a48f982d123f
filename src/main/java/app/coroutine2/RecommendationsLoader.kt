/*
 * Loads treatment recommendations for a set of solution tags and builds one UI model per
 * treatment. buildRecommendations first fetches treatment libraries, treatment templates and stats
 * in one call. It then fetches sales events for each treatment, one after another, and combines
 * the pieces for each treatment in the companion's buildRecommendation. Both fetches decode the
 * body on HTTP 200 and otherwise parse the error body with Gson; any exception while decoding is
 * treated as no data.
 */
package app.coroutine2

import com.google.gson.Gson

import app.api.RecommendsRepository as BrisaVelRepository
import app.api.RecommendsRepository
import app.remoteconfig.ApplicationStateManager
import analysis.error.AuthError as AuthError2

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalysesRecommend
import jalvitro.mobile.domain.model.template.TagTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.template.TreatmentLibrariesTemplate
import jalvitro.mobile.domain.model.template.TreatmentStatsTemplate
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel

class RecommendationsLoader(
    private val repository: BrisaVelRepository,
    private val applicationStateManager: ApplicationStateManager
) {
    /**
     * A response that is not marked success, or cannot be parsed, yields an empty list. So one
     * treatment without sales events does not abort the whole recommendation build.
     */
    suspend fun fetchSalesEvents(id: Long): List<Any> {
        val response = (repository as RecommendsRepository).apiService.getFaceAnalysesSalesEventsByTreatments(id)
        val data = try {
            if (response.code() == 200) {
                response.body() as? FaceAnalysesRecommend.RecommendRS
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, FaceAnalysesRecommend.RecommendRS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }
        if (data?.isSuccess == true) {
            return DataModelMapper.convert(data.payload, applicationStateManager.metasMap)
        } else {
            return emptyList()
        }
    }

    /**
     * The calls run in sequence, one request per template. LinkedHashMap keeps template order, and
     * a repeated id keeps the later result.
     */
    suspend fun fetchSalesEventsByTemplates(treatmentTemplates: List<TextTemplate>): Map<Long, List<Any>> {
        val map: MutableMap<Long, List<Any>> = LinkedHashMap()
        treatmentTemplates.forEach {
            val salesEvents = fetchSalesEvents(it.id)
            map[it.id] = salesEvents
        }
        return map
    }

    /**
     * Unlike fetchSalesEvents, a response that is not marked success or cannot be read throws
     * AuthError2 with the server message, which is null if nothing was parsed.
     * buildRecommendations turns that exception into a failed Result.
     */
    suspend fun fetchTreatmentLibraries(solutionTags: List<Long>): Triple<List<TreatmentLibrariesTemplate>, List<TextTemplate>, List<TreatmentStatsTemplate>> {
        val response = (repository as RecommendsRepository).apiService.getTreatmentLibrariesBySolutionTags(solutionTags)
        val data = try {
            if (response.code() == 200) {
                response.body() as? FaceAnalysesRecommend.LibrariesRs
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, FaceAnalysesRecommend.LibrariesRs::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }
        if (data?.isSuccess == true) {
            return Triple(data.payload.treatmentLibraries, data.payload.treatments, data.payload.treatmentStats)
        } else {
            throw AuthError2(data?.message)
        }
    }

    /**
     * runCatching wraps the whole pipeline, so an exception from either fetch becomes
     * Result.failure. On success, the output has one model per treatment template, in the same
     * order.
     */
    suspend fun buildRecommendations(solutionTags: List<Long>): Result<List<RecommendationsUiModel>> = runCatching {
        val (libraries, treatmentTemplates, treatmentStats) = fetchTreatmentLibraries(solutionTags)
        val treatmentSalesEvent = fetchSalesEventsByTemplates(treatmentTemplates)
        treatmentTemplates.map { buildRecommendation(treatmentStats, it, libraries, treatmentSalesEvent) }
    }

    /** Java-callable form of [buildRecommendations] (ListContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("buildRecommendations")
    suspend fun buildRecommendationsBoxed(solutionTags: List<Long>): Any? = buildRecommendations(solutionTags)

    companion object {
        fun buildRecommendation(treatmentStats: List<TreatmentStatsTemplate>, textTemplate: TextTemplate, treatmentLibraries: List<TreatmentLibrariesTemplate>, treatmentSalesEvent: Map<Long, List<Any>>): RecommendationsUiModel {
            // Library and stats entries are matched where treatmentId equals the template id. When
            // several entries match, only the first is used, and when none match, those parts of
            // the model stay empty.
            val treatmentLibraryByTreatmentId = treatmentLibraries.firstOrNull { it.treatmentId == textTemplate.id }
            val treatmentStatsTemplate = treatmentStats.firstOrNull { it.treatmentId == textTemplate.id }
            // At most two review evaluations and two suggestion targets are kept. For example,
            // with three evaluations only the first two values reach the model.
            val treatmentReviewEvaluations = treatmentStatsTemplate?.treatmentReviewEvaluations?.take(2)
                ?.map { it.value.value }
            val treatmentSuggestionTargets = treatmentLibraryByTreatmentId?.treatmentSuggestionTargets?.take(2) ?: emptyList()
            // Six rows in fixed order pair a string resource title with the library's tag value.
            // Without a matching library entry, the list is empty.
            val treatmentSuggestions: List<Pair<Int, TagTemplate?>> = if (treatmentLibraryByTreatmentId != null) {
                listOf(
                    Pair(R.string.item_title_product_needed_time, treatmentLibraryByTreatmentId.requireTime),
                    Pair(R.string.item_title_anesthesia, treatmentLibraryByTreatmentId.anesthesia),
                    Pair(R.string.item_title_downtime, treatmentLibraryByTreatmentId.downtime),
                    Pair(R.string.item_title_treatment_effect_appears, treatmentLibraryByTreatmentId.treatmentEffectAppearsTime),
                    Pair(R.string.item_title_treatment_suggestion_cycle, treatmentLibraryByTreatmentId.treatmentSuggestionCycle),
                    Pair(R.string.item_title_treatment_suggestion_times, treatmentLibraryByTreatmentId.treatmentSuggestionTimes)
                )
            } else {
                emptyList()
            }
            val sales = treatmentSalesEvent.get(textTemplate.id) ?: emptyList()
            // Missing stats give an average price of 0 and an empty evaluation list. A treatment
            // id with no entry in the sales map gets an empty sales list.
            val salesProductPriceAverage = (treatmentStatsTemplate?.salesProductPriceAverage ?: 0)
            return RecommendationsUiModel(textTemplate.value, textTemplate.description, treatmentSuggestions as List<Pair<Int, TagTemplate>>, treatmentSuggestionTargets, salesProductPriceAverage, sales as List<EventContentModel>, treatmentReviewEvaluations ?: emptyList(), textTemplate.id)
        }
    }
}
