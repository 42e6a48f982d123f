package jalvitro.mobile.domain.model.remoteconfig

import jalvitro.mobile.domain.model.enums.SearchReviewType

data class ExperimentUsabilityChangeResponse(

    val showLoginScreenOnAppLaunch: ShowLoginScreenOnAppLaunch?,
    val reviewTabDefaultFilter: ReviewTabDefaultFilter?
) {

    data class ShowLoginScreenOnAppLaunch(

        /// 실험군 대상 여부 (  true | false  )
        val inExperiment: Boolean?,

        /// 첫 실행 시 로그인 화면 노출 실험 진행 여부 ( true | false )
        val showLoginEnabled: Boolean?,
    ) {

        /**
         * @returns
         * true : 실험0
         * false : 실험x
         */
        fun experimentShowLogin(): Boolean = kotlin.runCatching {
            // Only an explicit false opts out; a null inExperiment still falls through to
            // showLoginEnabled.
            if (inExperiment == false) {
                return false
            }
            // A null or false showLoginEnabled gives false, as does any exception caught by
            // runCatching.
            showLoginEnabled == true
        }.getOrElse { false }
    }

    data class ReviewTabDefaultFilter constructor(
        /// 실험군 대상 여부 (  true | false  )
        val inExperiment: Boolean?,

        /// 실험 구분(A | B | C ...)
        val variant: String?,

        /// 리뷰 탭 노출 대상
        val reviewType: SearchReviewType,
    )
}
