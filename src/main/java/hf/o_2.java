package hf;

/**
 * Extends kotlin.Function with an invoke method taking four arguments.
 */
public interface o_2 extends kotlin.Function {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
