package app.optionselector

import jalvitro.mobile.domain.model.template.SalesProductTemplate

/**
 * TransformCollector label 17: each sales product of the list as its name (lanlevex's
 * salesProductNames), for joinToString.
 */
internal val salesProductNameMapper: (Any?) -> CharSequence =
    { (it as SalesProductTemplate).name.toString() }
