package providers

/**
 * Lazy initializers (`lazy(LazyProvider(kind))`). Kind 7 (ImagePickerLauncher.lazyTempDir): the
 * cache sub-folder that holds picked and captured images.
 */
class LazyProvider(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        else -> "/tmpImages/"
    }
}
