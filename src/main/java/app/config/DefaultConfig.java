/*
 * Declares an abstract BaseConfig subclass whose only addition is the constant 0.
 */
package app.config;

public abstract class DefaultConfig extends BaseConfig {
    public static final int defaultValue = 0;
}
