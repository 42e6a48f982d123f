/*
 * Requests payment of an order by id through one of two API endpoints chosen by payment type, and
 * returns the order payload inside a Result. The body is used on status 200 and the Gson-parsed
 * error body otherwise.
 */
package app.usecase

import analysis.error.AuthError
import app.api.MyRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.enums.OrderPaymentType
import jalvitro.mobile.domain.model.network.my.Order
import retrofit2.Response

class OrderPaymentCall(
    val repository: MyRepository
) {

    suspend fun requestOrderPayment(
        orderID: Long,
        type: OrderPaymentType
    ) = runCatching {
        // FastPay calls requestOrder and Cash calls requestSelsaDexOrder; both return
        // Response<Order.RS>, so parsing below is shared. The when is an expression without else,
        // so any new enum constant needs a branch here.
        val response: Response<Order.RS> = when (type) {
            OrderPaymentType.FastPay -> repository.api.requestOrder(orderID)
            OrderPaymentType.Cash -> repository.api.requestSelsaDexOrder(orderID)
        }
        val rs: Order.RS? = try {
            if (response.code() == 200) response.body()
            else {
                response.errorBody()?.string()?.let { dataString ->
                    Gson().fromJson(dataString, Order.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }
        // A missing, unsuccessful or payload-less reply throws a bare AuthError, which runCatching
        // turns into a failed Result.
        val result = rs?.takeIf { it.isSuccess }
            ?.payload
            ?: throw AuthError()

        result
    }

    /** Java-callable form of [requestOrderPayment] (ZeroLongSuspendContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("requestOrderPayment")
    suspend fun requestOrderPaymentBoxed(orderID: Long, type: OrderPaymentType): Any? = requestOrderPayment(orderID, type)
}
