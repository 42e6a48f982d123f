package hf;

/**
 * Extends kotlin.Function and adds no members of its own.
 */
public interface k extends kotlin.Function {}
