package app.radar

import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel

/**
 * What a radar score layout shows: the skin conditions drawn on the chart and score bars.
 * No evidence beyond RadarScoreBinding's model field.
 */
data class RadarScoreModel(val conditions: List<SkinConditionUiModel>)
