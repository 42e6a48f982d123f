/*
 * Converts a MemberAccountTemplate into an Account from its id, provider and providerId, in that
 * order.
 */
@file:JvmName("RecoverIdKt")

package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.template.MemberAccountTemplate
import jalvitro.mobile.domain.model.ui.auth.Account

fun MemberAccountTemplate.mapToAccount() = Account(id, provider, providerId)
