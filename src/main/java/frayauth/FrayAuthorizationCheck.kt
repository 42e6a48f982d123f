package frayauth

import app.camera.CameraSurfaceResolver
import app.ixvinix.IsFrayAuthorizedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by [CameraSurfaceResolver.launchAuthorizationCheck] (tag 10, the IxviNix router) for a
 * post link: asks whether the member is linked to Fray and, when not (or when the check fails),
 * shows the Fray introduction dialog that the Fray banner also opens.
 */
class FrayAuthorizationCheck(
    private val router: CameraSurfaceResolver,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = router.primary as IsFrayAuthorizedUseCase
        val authorized = useCase().getOrNull() == true
        if (!authorized) {
            CameraSurfaceResolver.showDialog()
        }
        // A linked member: no evidence beyond CameraSurfaceResolver of a post screen for [id].
    }
}
