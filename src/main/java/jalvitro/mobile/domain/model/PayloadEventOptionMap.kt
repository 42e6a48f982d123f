/*
 * Groups one sales event with its sales products and hospital into a single value; all three
 * fields are required.
 */
package jalvitro.mobile.domain.model

data class PayloadEventOptionMap(
    val salesEvent: jalvitro.mobile.domain.model.template.SalesEventTemplate,
    val salesProducts: List<jalvitro.mobile.domain.model.template.SalesProductTemplate>,
    val hospital: jalvitro.mobile.domain.model.template.HospitalTemplate,
)
