package hf;

import java.io.Serializable;

/**
 * Extends kotlin.Function. Its method takes four Objects and a Serializable fifth.
 */
public interface p_2 extends kotlin.Function {
    Object a(Object first, Object second, Object third, Object fourth, Serializable fifth);
}
