/*
 * Runs the action once per type with a fresh request, sequentially in list order; an empty list
 * does nothing.
 */
package app.receipt.upload

import jalvitro.mobile.domain.model.enums.NotiConfigType
import jalvitro.mobile.domain.model.network.notification.Configs

suspend fun notificationTypeIterator(
    types: List<NotiConfigType>,
    execute: suspend (Configs.RQ) -> Unit,
) {
    for (type in types) {
        execute.invoke(Configs.RQ(type))
    }
}
