/*
 * LineEnvConfig subclass that adds no fields, methods or overrides.
 */
package app.env;

import com.linecorp.linesdk.api.LineEnvConfig;

public final class ApiEnvConfig extends LineEnvConfig {
}
