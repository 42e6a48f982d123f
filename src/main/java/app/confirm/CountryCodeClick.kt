package app.confirm

/**
 * Event asking the screen to open the country-code sheet.
 */
object CountryCodeClick : MenuHeaderItem() {
    override fun toString(): String = "CountryCodeClick"
}
