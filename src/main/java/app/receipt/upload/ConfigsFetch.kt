package app.receipt.upload

import app.usecase.ConfigsRequest
import jalvitro.mobile.domain.model.network.notification.Configs

/** The member's notification configs (the same call as [ConfigsRequest.fetchConfigs]). */
suspend fun ConfigsRequest.fetch(): Result<Configs.RS.Payload> = fetchConfigs()
