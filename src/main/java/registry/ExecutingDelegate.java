/*
 * Hands a d_2 delegate and an Executor to x9.b_2 and adds nothing else.
 */
package registry;

import java.util.concurrent.Executor;

public final class ExecutingDelegate extends x9.b_2 implements y9.b_2 {

    public ExecutingDelegate(d_2 delegate, Executor executor) {
        super(delegate, executor);
    }
}
