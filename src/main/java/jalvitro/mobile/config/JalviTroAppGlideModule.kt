/*
 * Configures Glide for the app. It registers a loader factory that turns ImageTemplate models into
 * InputStreams, built with an ApplicationStateManager taken from the Hilt application component,
 * and it sizes the memory cache, bitmap pool and disk cache.
 */
package jalvitro.mobile.config

import android.content.Context
import dagger.hilt.android.EntryPointAccessors as DialogHostResolver
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory as ContextCacheFactory
import app.main.AppComponentImpl
import com.bumptech.glide.load.engine.cache.LruResourceCache as SizedCache
import com.bumptech.glide.module.AppGlideModule as BaseImageModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool as SizedPool
import app.remoteconfig.ApplicationStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.model.image.YeotiImageLoaderFactory
import java.io.InputStream

class JalviTroAppGlideModule : BaseImageModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The entry point is looked up on the application component and then cast to
        // AppComponentImpl so its provider can be read.
        val moduleDeps: ModuleMarker =
            DialogHostResolver.fromApplication(context, ModuleMarker::class.java) as ModuleMarker
        // append places this loader after any already registered for ImageTemplate to InputStream,
        // so earlier ones are tried first.
        registry.append(
            // Glide가 처리할 모델의 타입을 등록합니다.
            // 이미지 요청 시 데이터의 타입을 알려줍니다.
            ImageTemplate::class.java,
            // 모델을 디코딩해 생성할 데이터의 타입을 등록합니다.
            InputStream::class.java,
            // Glide가 해당 모델을 처리하기 위해 사용할 Factory를 등록합니다.
            YeotiImageLoaderFactory(
                applicationStateManager = (moduleDeps as AppComponentImpl).applicationStateManagerProvider.get() as ApplicationStateManager
            )
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 30 × 1024 × 1024 = 31,457,280 bytes, used for both the memory cache and the bitmap pool;
        // the disk cache below gets 100 MiB.
        val cacheSize = 30L * 1024 * 1024
        builder.setMemoryCache(SizedCache(cacheSize))
        builder.setBitmapPool(SizedPool(cacheSize))
        builder.setDiskCache(ContextCacheFactory(context, 100L * 1024 * 1024))
    }

    /**
     * 컴포넌트 조회에 쓰이는 EntryPoint 인터페이스이다.
     */
    interface ModuleMarker
}
