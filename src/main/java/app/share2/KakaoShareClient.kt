/*
 * Builds a share client that holds a Retrofit-created ShareApi and the KakaotalkShareIntentClient
 * taken from that class's lazy holder.
 */
package app.share2

import com.kakao.sdk.share.ShareApi
import network.ApiFactory
import retrofit2.Retrofit

class KakaoShareClient {
    val shareApi: ShareApi
    val kakaotalkShareIntentClient: KakaotalkShareIntentClient

    init {
        val shareApi = (ApiFactory.kapi as Retrofit).create(ShareApi::class.java)
        val intentClient = KakaotalkShareIntentClient.intentClientLazy.value as KakaotalkShareIntentClient
        this.shareApi = shareApi
        this.kakaotalkShareIntentClient = intentClient
    }

    /** The intent client, as a field (ValidationCallback reads it under this name). */
    @JvmField
    val intentClient: KakaotalkShareIntentClient = kakaotalkShareIntentClient

    companion object {
        /**
         * Builds one KakaoShareClient on the first read of value.
         */
        val clientLazy: Lazy<Any> = lazy(ClientFactory.shareClientFactory)
    }
}
