package hf;

import java.io.Serializable;

/**
 * Extends Ue.d_2. Its method takes four Objects and a Serializable fifth.
 */
public interface p_2 extends Ue.d_2 {
    Object a(Object first, Object second, Object third, Object fourth, Serializable fifth);
}
