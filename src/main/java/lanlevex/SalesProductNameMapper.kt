/*
 * Function value that maps a sales product template to its name, which may be null.
 */
package lanlevex

import jalvitro.mobile.domain.model.template.SalesProductTemplate

internal val salesProductNames: (SalesProductTemplate) -> String? =
    { it.name }
