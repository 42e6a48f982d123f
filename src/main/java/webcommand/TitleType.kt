package webcommand

/** How the web screen's title is shown; the view model starts with [DEFAULT]. */
enum class TitleType {
    DEFAULT
}
