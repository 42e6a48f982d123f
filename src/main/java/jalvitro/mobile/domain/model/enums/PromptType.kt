/*
 * Single prompt case, HOMECOUNTRYCODE, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class PromptType {
    HOMECOUNTRYCODE
}
