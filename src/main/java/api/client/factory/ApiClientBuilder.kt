/*
 * Gives a Google Play services Api its client factory: buildClient receives the connection
 * context, looper, client settings and both callbacks, ignores the NoOptions value, and builds an
 * ApiClient from these plus a fixed integer argument.
 */
package api.client.factory

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings

class ApiClientBuilder: Api.AbstractClientBuilder<ApiClient, Api.ApiOptions.NoOptions>() {

    override fun buildClient(
        context: Context,
        main: Looper,
        clientSettings: ClientSettings,
        apiOptions: Api.ApiOptions.NoOptions,
        connectionCallbacks: ConnectionCallbacks,
        onConnectionFailedListener: OnConnectionFailedListener
    ): ApiClient = ApiClient(context, main, 380, clientSettings, connectionCallbacks, onConnectionFailedListener)
}
