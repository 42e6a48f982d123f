package chart

/** The radar-chart screen's view model: the skin-score state SkinScoreBinding binds (variable 53). */
typealias DevRadarChartViewModel = app.skin.SkinScoreViewModel
