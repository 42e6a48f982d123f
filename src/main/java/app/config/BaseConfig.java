package app.config;

/**
 * Base of the app's config holders. No evidence beyond DefaultConfig, which extends it and adds
 * only a constant, so it declares nothing of its own.
 */
public abstract class BaseConfig {
}
