/*
 * Exposes the single Providers instance as a constant on every implementing type.
 */
package app.config;

public interface ProviderRegistry {
    Providers providers = Providers.instance;
}
