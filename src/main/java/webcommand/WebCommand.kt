package webcommand

/**
 * A one-shot instruction from the web screen's view model to its view: [type] says what to do and
 * [data] carries its argument (appbar params, a matched uri pattern, or a url to load or call).
 */
data class WebCommand(
    val type: WebCommandType,
    val data: Any?
)
