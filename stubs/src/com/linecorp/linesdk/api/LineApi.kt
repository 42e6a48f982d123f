// Stand-in for the LINE SDK (not served here): the API client and its server settings.
// No LINE API is served here; the app builds a client but calls none of its methods.
package com.linecorp.linesdk.api

import android.content.Context

/** Server addresses the API client uses; the app subclasses it without changes. */
open class LineEnvConfig {
    open val openIdDiscoveryDocumentUrl: String get() = ""
    open val apiServerBaseUri: String get() = ""
    open val webLoginPageUrl: String get() = ""
}

interface LineApiClient {
    val channelId: String
}

class LineApiClientBuilder(context: Context, private val channelId: String) {
    private val context: Context = context.applicationContext ?: context

    fun build(): LineApiClient {
        val id = channelId
        return object : LineApiClient {
            override val channelId: String = id
        }
    }
}
