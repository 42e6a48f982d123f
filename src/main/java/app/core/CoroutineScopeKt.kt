/*
 * Builds a coroutine scope on the immediate main dispatcher, falling back to an empty context if
 * no main dispatcher exists, and reads URI query parameters without throwing.
 */
package app.core

import android.net.Uri
import kotlinx.coroutines.CoroutineScope as CoroutineDispatcherHolder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createDefaultScope(): CoroutineDispatcherHolder {
    // An empty context leaves the scope with no dispatcher, so coroutines launched in it run on
    // Dispatchers.Default.
    val context: CoroutineContext = try {
        Dispatchers.Main.immediate
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }

    // With SupervisorJob, a failing child neither cancels its siblings nor the scope.
    return CoroutineDispatcherHolder(
        context.plus(SupervisorJob())
    )
}

fun Uri.getQueryParameterSafe(key: String): String? {
    return try {
        getQueryParameter(key)
    } catch (e: Exception) {
        null
    }
}
