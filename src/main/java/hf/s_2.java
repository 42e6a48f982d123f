package hf;

/**
 * Extends kotlin.Function and adds no members of its own.
 */
public interface s_2 extends kotlin.Function {}
