/*
 * Names two webview URL kinds, each carrying its own name as string value.
 */
package jalvitro.mobile.domain.model.template

enum class WebviewUrlName(val value: String) {
    PRIMARY("PRIMARY"),
    OUTSOURCE("OUTSOURCE")
}
