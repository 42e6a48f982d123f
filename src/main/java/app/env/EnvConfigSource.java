/*
 * Supplies EnvConfig values: a default, or one resolved per ConfigRequest.
 */
package app.env;

import config.ConfigRequest;

import environment.EnvConfig;

public interface EnvConfigSource {
   EnvConfig defaultEnv();

   EnvConfig resolveEnv(ConfigRequest request);
}
