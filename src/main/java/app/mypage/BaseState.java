/*
 * Empty marker interface; implementing it adds no methods.
 */
package app.mypage;

public interface BaseState {
}
