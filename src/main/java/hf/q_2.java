package hf;

import java.io.Serializable;

/**
 * Extends kotlin.Function. Its method takes five Objects and a Serializable sixth.
 */
public interface q_2 extends kotlin.Function {
    Object q(Object first, Object second, Object third, Object fourth, Object fifth, Serializable sixth);
}
