/*
 * Lists the kinds of field a Validate request can check.
 */
package jalvitro.mobile.domain.model.validate

enum class ValidateType {
    NAME,
    ADULT,
    PROFILE_ID,
    CELL_PHONE,
    BIRTHDATE,
    EMAIL,
    RECOMMEND_CODE,
    PASSWORD,
    ID
}
