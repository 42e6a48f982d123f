/*
 * Turns an Iamport SDK certification into a suspending call that returns a Result. The request's
 * PG type picks a Danal or Inisis certificate config. That config builds the certification from
 * the request's impUid. The SDK callback then resumes the coroutine with the response. runCatching
 * turns anything thrown while setting up or waiting into a failure.
 */
package app.usecase

import com.melvotra.sdk.data.sdk.IamPortResponse
import com.melvotra.sdk.data.sdk.IamportCertifcatePg
import com.melvotra.sdk.domain.core.Iamport
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class IdentifyCertifier {

    suspend fun requestCertification(model: IdentifyRequestModel): Result<IamPortResponse> =
        runCatching {
            // The coroutine stays suspended until the SDK invokes the callback. If the callback
            // never comes, it waits until cancelled.
            suspendCancellableCoroutine { continuation ->
                val pg = when (model.type) {
                    IdentifyRequestModel.PgType.DANAL -> IamportCertifcatePg.Danal("YOUR_DANAL_CPID")
                    IdentifyRequestModel.PgType.INISIS -> IamportCertifcatePg.Inisis("MIIiasTest")
                }

                Iamport.certification(
                    "YOUR_IAMPORT_USER_CODE",
                    iamPortCertification = pg.makeIamportCertification(
                        model.impUid,
                        "예시서비스"
                    ),
                ) { response ->
                    continuation.resume(response)
                }
            }
        }

    /** Java-callable form of [requestCertification] (CouponApplyContinuation): the Result comes back boxed. No evidence beyond that continuation. */
    suspend fun couponApply(model: IdentifyRequestModel): Any? = requestCertification(model)
}
