package hf;

/**
 * Extends Ue.d_2 with an invoke method taking four arguments.
 */
public interface o_2 extends Ue.d_2 {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
