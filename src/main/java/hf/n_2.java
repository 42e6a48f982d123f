package hf;

/**
 * Extends Ue.d_2 with a single method d taking three arguments.
 */
public interface n_2 extends Ue.d_2 {
    Object d(Object first, Object second, Object third);
}
