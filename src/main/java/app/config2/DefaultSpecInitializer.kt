package app.config2

/**
 * Makes the one shared [ThemeConfig] (the token-manager holder) on first access of
 * [ThemeConfig.defaultSpec]; no evidence beyond ThemeConfig (LazyKt.lazy(DefaultSpecInitializer.instance))
 * for more than a new holder whose store is set later.
 */
object DefaultSpecInitializer : () -> ThemeConfig {
    @JvmField
    val instance: () -> ThemeConfig = this

    override fun invoke(): ThemeConfig = ThemeConfig()
}
