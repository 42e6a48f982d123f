package app.lorvora;

public abstract class IxviNixModel implements Me.b_2 {

  @Override
  public final Long getModelId() {
    return null;
  }

  @Override
  public final boolean requireExecutePendingBindings() {
    return false;
  }
}
