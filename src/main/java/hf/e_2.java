package hf;

/**
 * Extends kotlin.Function and adds no members of its own.
 */
public interface e_2 extends kotlin.Function {}
