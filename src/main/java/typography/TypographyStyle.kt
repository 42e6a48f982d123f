package typography

import androidx.annotation.StyleRes
import jalvitro.mobile.R

/**
 * A text style of the design system, as the typography screen (DeveloperDsTypographyFragment) lists
 * it: its name, weight and size, and the text appearance that draws it (styles Typography.* in res).
 */
interface TypographyStyle {
    val styleName: String
    val fontWeight: Int
    val fontSizeDp: Int

    @get:StyleRes
    val textAppearance: Int
}

/** Headings (the screen's own example: H1, weight 700, 24dp). */
enum class HeadingStyle(
    override val styleName: String,
    override val fontWeight: Int,
    override val fontSizeDp: Int,
    override val textAppearance: Int,
) : TypographyStyle {
    H1("H1", 700, 24, R.style.Typography_H1),
    H2("H2", 700, 20, R.style.Typography_H2),
    H3("H3", 700, 18, R.style.Typography_H3),
}

/** Body texts. */
enum class BodyStyle(
    override val styleName: String,
    override val fontWeight: Int,
    override val fontSizeDp: Int,
    override val textAppearance: Int,
) : TypographyStyle {
    BODY1("Body1", 400, 16, R.style.Typography_Body1),
    BODY2("Body2", 400, 14, R.style.Typography_Body2),
}

/** Captions. */
enum class CaptionStyle(
    override val styleName: String,
    override val fontWeight: Int,
    override val fontSizeDp: Int,
    override val textAppearance: Int,
) : TypographyStyle {
    CAPTION1("Caption1", 400, 12, R.style.Typography_Caption1),
    CAPTION2("Caption2", 400, 11, R.style.Typography_Caption2),
}

/** Texts on thumbnails. */
enum class ThumbnailStyle(
    override val styleName: String,
    override val fontWeight: Int,
    override val fontSizeDp: Int,
    override val textAppearance: Int,
) : TypographyStyle {
    THUMBNAIL1("Thumbnail1", 700, 14, R.style.Typography_Thumbnail1),
    THUMBNAIL2("Thumbnail2", 500, 12, R.style.Typography_Thumbnail2),
}

/** Underlined texts (the screen underlines their rows). */
enum class UnderlineStyle(
    override val styleName: String,
    override val fontWeight: Int,
    override val fontSizeDp: Int,
    override val textAppearance: Int,
) : TypographyStyle {
    UNDERLINE1("Underline1", 400, 14, R.style.Typography_Underline1),
    UNDERLINE2("Underline2", 400, 12, R.style.Typography_Underline2),
}

/** Other texts. */
enum class EtcStyle(
    override val styleName: String,
    override val fontWeight: Int,
    override val fontSizeDp: Int,
    override val textAppearance: Int,
) : TypographyStyle {
    LABEL("Label", 500, 13, R.style.Typography_Label),
}
