/*
 * Hospital partnership states. Each constant's value string equals its name. The Korean
 * description argument is not kept as a property, so it cannot be read back.
 */
package jalvitro.mobile.domain.model.enums

// 병원 이용 상태
enum class HospitalPartnershipStatusType(val value: String, description: String) {
    WAIT("WAIT", "입점 대기"),
    COMPLETE("COMPLETE", "입점 완료"),
    OPERATING("OPERATING", "운영중"),
    PAUSE("PAUSE", "운영중지"),
    PROCESS_TERMINATION("PROCESS_TERMINATION", "해지처리중"),
    TERMINATION_COMPLETE("TERMINATION_COMPLETE", "해지완료");
}
