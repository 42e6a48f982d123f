/*
 * Builds the share clients as Function0 values so they can be handed to lazy: kind 0 makes a
 * KakaotalkShareIntentClient and any other kind makes a KakaoShareClient.
 */
package app.share2

class ClientFactory private constructor(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> KakaotalkShareIntentClient()
            else -> KakaoShareClient()
        }

    companion object {
        val intentClientFactory = ClientFactory(0)
        val shareClientFactory = ClientFactory(1)
    }
}
