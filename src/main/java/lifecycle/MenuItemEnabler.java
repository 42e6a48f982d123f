/*
 * Observer that enables or disables a menu item from a Boolean value. Both modes behave the same
 * way.
 */
package lifecycle;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

public final class MenuItemEnabler implements Observer {
  public final MenuItem menuItem;
  public final int mode;

  public MenuItemEnabler(int mode, MenuItem menuItem) {
    this.mode = mode;
    this.menuItem = menuItem;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (mode) {
      case 0: {
        Boolean b = (Boolean) obj;
        // A null value counts as false, so the item is disabled until a real true arrives.
        menuItem.setEnabled(b == null ? false : b.booleanValue());
        break;
      }
      default: {
        Boolean b = (Boolean) obj;
        menuItem.setEnabled(b == null ? false : b.booleanValue());
        break;
      }
    }
  }
}
