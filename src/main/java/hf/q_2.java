package hf;

import java.io.Serializable;

/**
 * Extends Ue.d_2. Its method takes five Objects and a Serializable sixth.
 */
public interface q_2 extends Ue.d_2 {
    Object q(Object first, Object second, Object third, Object fourth, Object fifth, Serializable sixth);
}
