package jalvitro.mobile.domain.model.remoteconfig

/**
 * @property promotions key: 프로모션 명
 */
data class ShareMessageFormatResponse(
    val promotions: Map<String, Promotion>?,
) {

    /**
     * Looked up by the promotion name used as the map key.
     */
    data class Promotion constructor(

        /// 실제 공유 뷰 내에 출력될 메시지 포맷
        val messageFormat: String,

        /// 초대하기 메시지 포맷
        val inviteFormat: String,
    )
}
