/*
 * Five face AI cases, such as CAPTURE and ANALYSIS_RESULT, without data.
 */
package jalvitro.mobile.domain.model.enums

enum class FaceAiType {
    CAPTURE, INTRODUCTION, LIST_ANALYSIS, LIST_FRAY, ANALYSIS_RESULT
}
