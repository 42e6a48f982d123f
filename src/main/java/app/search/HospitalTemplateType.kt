package app.search

/**
 * What happened to the hospital template on the hospital search screen: [SELECT] when a search
 * result is picked, [ENTRY] when the picked template is to be entered into the calling screen.
 */
enum class HospitalTemplateType {
    SELECT,
    ENTRY
}
