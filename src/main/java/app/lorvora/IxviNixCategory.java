/*
 * Two fixed category instances; with no equals declared, they compare by identity.
 */
package app.lorvora;

public final class IxviNixCategory {
  public static final IxviNixCategory ALL = new IxviNixCategory();
  public static final IxviNixCategory FLAGGED = new IxviNixCategory();
}
