package hf;

/**
 * Extends kotlin.Function and adds no members of its own.
 */
public interface h_2 extends kotlin.Function {}
