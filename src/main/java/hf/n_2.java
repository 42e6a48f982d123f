package hf;

/**
 * Extends kotlin.Function with a single method d taking three arguments.
 */
public interface n_2 extends kotlin.Function {
    Object d(Object first, Object second, Object third);
}
