/*
 * Holds the URL and title of a terms page to be opened.
 */
package app.signup

data class TermsData(val url: String, val title: String)
