package app.report

/**
 * Type of a report screen event; ReportSingleEvent always carries RESULT (a report was sent).
 */
enum class MenuHeaderItem {
    RESULT,
}
