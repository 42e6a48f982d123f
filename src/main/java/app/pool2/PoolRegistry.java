/*
 * Keeps one shared Logger2 created with argument 3 and a volatile Logger2 array that starts empty.
 */
package app.pool2;

import app.logging.Logger2;

import java.util.ArrayList;

public abstract class PoolRegistry {
    public static final Logger2 pool = new Logger2(3);
    public static volatile Logger2[] pools;

    static {
        new ArrayList<>();
        pools = new Logger2[0];
    }
}
