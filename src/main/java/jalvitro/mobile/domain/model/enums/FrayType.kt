/*
 * Single-value enum whose only case is INTRODUCTION.
 */
package jalvitro.mobile.domain.model.enums

enum class FrayType {
    INTRODUCTION
}
