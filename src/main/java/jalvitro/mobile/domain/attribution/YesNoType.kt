/*
 * Maps a yes/no choice to its single-letter string code.
 */
package jalvitro.mobile.domain.attribution

enum class YesNoType(
    val value: String
) {
    YES("Y"),
    NO("N")
}
