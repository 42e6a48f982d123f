package app.optionselector

import jalvitro.mobile.domain.model.network.event.SalesProductOption
import jalvitro.mobile.domain.model.template.SalesProductTemplate

/**
 * A selected product as the option the review screen takes (collectSelectedIds emits these;
 * EventCollector kind 0 hands them to setSalesProducts): the product's id, its categories (none:
 * no evidence beyond collectSelectedIds) and the product itself as the option's event.
 */
internal val SalesProductTemplate.event: SalesProductOption
    get() = SalesProductOption(id, emptySet(), listOf(this))
