/*
 * Supplies fixed sample lists for the design-system color page, one list adapter per group:
 * background pairs, text, border, icon, check and shape colors. Each adapter is built once by
 * FlowUtils.createDiffListAdapter from literal resource ids mapped into cells, and no code here
 * submits a later list. The three private ids below recur in every list, as pair colors or as
 * backdrops.
 */
package jalvitro.mobile.ui.screen.developer.designsystem.foundation.color

import D1.FlowUtils
import Jb.ColorCell
import Jb.ColorCheckCell
import Jb.ColorPairCell
import app.diff.DiffListAdapter
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.base.BaseViewModel
import app.diff.DiffCallback

class DeveloperDsColorViewModel : BaseViewModel() {
    /**
     * Backdrops: baseColorId sits under the base borders, secondaryColorId under the first text
     * rows and every check-style cell, and accentColorId under the later text and border rows.
     */
    private val baseColorId = R.color.icket_color_background_base_primary_alt
    private val accentColorId = R.color.icket_color_background_accent_default
    private val secondaryColorId = R.color.icket_color_background_secondary_default

    /**
     * Each pair maps to ColorPairCell(top, bottom), giving three cells: secondary over accent,
     * accent over secondary, accent over base.
     */
    val backgroundColorAdapter: DiffListAdapter<ColorPairCell> = FlowUtils.createDiffListAdapter(
        diffCallback = DiffCallback(),
        initSource = listOf(
            secondaryColorId to accentColorId,
            accentColorId to secondaryColorId,
            accentColorId to baseColorId,
        ).map { (topColorId, bottomColorId) ->
            ColorPairCell(
                topColorId,
                bottomColorId
            )
        },
        null
    )

    /**
     * Each pair is (backdrop, text color) in ColorCell argument order: the first five rows sit on
     * secondaryColorId and the next six on accentColorId, eleven cells in all.
     */
    val textColorAdapter: DiffListAdapter<ColorCell> = FlowUtils.createDiffListAdapter(
        diffCallback = DiffCallback(),
        initSource = listOf(
            secondaryColorId to R.color.icket_color_text_accent_alt,
            secondaryColorId to R.color.icket_color_text_base_default,
            secondaryColorId to R.color.icket_color_text_base_alt,
            secondaryColorId to R.color.icket_color_text_base_placeholder,
            secondaryColorId to R.color.icket_color_text_base_caption,
            accentColorId to R.color.icket_color_text_accent_top,
            accentColorId to R.color.icket_color_text_accent_primary,
            accentColorId to R.color.icket_color_text_accent_middle,
            accentColorId to R.color.icket_color_text_accent_bottom,
            accentColorId to 2131099761,
            accentColorId to R.color.icket_color_accent_light,
        ).map { (backgroundId, textId) ->
            ColorCell(
                backgroundId,
                textId,
            )
        },
        null
    )

    /**
     * Same (backdrop, color) shape as the text list, with textId holding a border color: five base
     * borders on baseColorId, then five accent borders on accentColorId.
     */
    val borderColorAdapter: DiffListAdapter<ColorCell> = FlowUtils.createDiffListAdapter(
        diffCallback = DiffCallback(),
        initSource = listOf(
            baseColorId to R.color.icket_color_border_base_primary,
            baseColorId to R.color.icket_color_border_base_secondary,
            baseColorId to R.color.icket_color_border_base_negative,
            baseColorId to R.color.icket_color_border_base_positive,
            baseColorId to R.color.icket_color_border_base_primary_alt,
            accentColorId to R.color.icket_color_border_accent_primary,
            accentColorId to R.color.icket_color_border_accent_negative,
            accentColorId to R.color.icket_color_border_accent_positive,
            accentColorId to R.color.icket_color_border_accent_primary_alt,
            accentColorId to R.color.icket_color_border_accent_secondary,
        ).map { (backgroundId, textId) ->
            ColorCell(
                backgroundId,
                textId,
            )
        },
        null
    )

    /**
     * Single ids get secondaryColorId as backdrop; the third argument is false here and in the
     * shape list, and true only in the check list.
     */
    val iconColorAdapter: DiffListAdapter<ColorCheckCell> = FlowUtils.createDiffListAdapter(
        diffCallback = DiffCallback(),
        initSource = listOf(
            R.color.icket_color_icon_base_primary,
            R.color.icket_color_icon_base_secondary,
        ).map { textId -> ColorCheckCell(secondaryColorId, textId, false) },
        null
    )

    val checkColorAdapter: DiffListAdapter<ColorCheckCell> = FlowUtils.createDiffListAdapter(
        diffCallback = DiffCallback(),
        initSource = listOf(
            R.color.icket_color_shape_check_base_default,
            R.color.icket_color_shape_check_base_alt,
            R.color.icket_color_shape_check_accent_secondary,
            R.color.icket_color_shape_check_accent_negative,
            R.color.icket_color_shape_check_accent_positive,
        ).map { textId -> ColorCheckCell(secondaryColorId, textId, true) },
        null
    )

    /**
     * Seven shape colors, built the same way as the icon cells.
     */
    val shapeColorAdapter: DiffListAdapter<ColorCheckCell> = FlowUtils.createDiffListAdapter(
        diffCallback = DiffCallback(),
        initSource = listOf(
            R.color.icket_color_shape_accent_default,
            R.color.icket_color_shape_accent_alt,
            R.color.icket_color_shape_accent_positive,
            R.color.icket_color_shape_accent_negative,
            R.color.icket_color_shape_base_primary,
            R.color.icket_color_shape_base_secondary,
            R.color.icket_color_shape_base_fill,
        ).map { textId -> ColorCheckCell(secondaryColorId, textId, false) },
        null
    )
}
