package hf;

/**
 * Extends kotlin.Function and adds no members of its own.
 */
public interface r_2 extends kotlin.Function {}
