/*
 * Base list item that reports no stable model id and asks for no immediate pending-binding run.
 */
package app.lorvora;

public abstract class IxviNixModel implements binding.BindableItem {

  /**
   * Being final, every subclass returns null here and cannot supply its own id.
   */
  @Override
  public final Long getModelId() {
    return null;
  }

  @Override
  public final boolean requireExecutePendingBindings() {
    return false;
  }
}
