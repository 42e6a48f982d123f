package app.errors

import java.io.IOException

/**
 * Thrown by a network interceptor when the device has no active network, so the call fails
 * before it is sent (an IOException, as OkHttp expects from interceptors). No evidence beyond
 * app.network.NetworkInterceptor.
 */
class NoConnectionException : IOException("No network connection")
