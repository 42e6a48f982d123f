/*
 * Lists nine kinds of value that Validate.RQ can tag.
 */
package jalvitro.mobile.domain.model.network.validate

enum class ValidateType {
    NAME,
    ADULT,
    PROFILE_ID,
    CELL_PHONE,
    BIRTHDATE,
    EMAIL,
    RECOMMEND_CODE,
    PASSWORD,
    /** 아이 디*/ ID,
}
