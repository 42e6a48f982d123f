package hf;

/**
 * Extends Ue.d_2 and adds no members of its own.
 */
public interface t_2 extends Ue.d_2 {}
