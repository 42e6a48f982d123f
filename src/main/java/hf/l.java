package hf;

/**
 * Extends kotlin.Function and adds no members of its own.
 */
public interface l extends kotlin.Function {}
