/*
 * Holds id-keyed tables of solution tags, treatments, trouble categories and hospital subjects,
 * and resolves ids against them.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalSubjectTemplate
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.template.TroubleCategoryTemplate

data class MetasMap(
    var allSolutionTagMap: Map<Long, TextIconTemplate>,
    var allTreatmentMap: Map<Long, TextTemplate>,
    var allTroubleCategoryMap: Map<Long, TroubleCategoryTemplate>,
    var allHospitalSubjectMap: Map<Long, HospitalSubjectTemplate>,
) {

    /**
     * Ids missing from the table are dropped. For ids [1, 2] where only 1 is known, the result has
     * one element. A null id list gives null, not an empty list.
     */
    fun findSolutionTags(solutionTagIds: List<Long>?): List<TextIconTemplate>? {
        return solutionTagIds?.mapNotNull { allSolutionTagMap[it] }
    }

    fun findTreatments(treatmentIds: List<Long>?): List<TextTemplate>? {
        return treatmentIds?.mapNotNull { allTreatmentMap[it] }
    }

    fun findTroubleCategories(troubleIds: List<Long>?): List<TroubleCategoryTemplate>? {
        return troubleIds?.mapNotNull { allTroubleCategoryMap[it] }
    }

    /**
     * An id with no entry in the hospital subject table gives null.
     */
    fun findHospitalSubject(hospitalId: Long): HospitalSubjectTemplate? {
        return allHospitalSubjectMap[hospitalId]
    }

    /**
     * True only when all four tables have at least one entry; a single empty table makes it false.
     */
    fun isAllMapsExists(): Boolean {
        return listOf(
            allSolutionTagMap,
            allTreatmentMap,
            allTroubleCategoryMap,
            allHospitalSubjectMap
        ).all { it.isNotEmpty() }
    }
}
