/*
 * Host contract that adds a tracker, a preferences callback, a navigator and a tag page source to
 * two inherited interfaces.
 */
package app.core2;

import app.delegate.DelegatingCallback;
import app.members.InterestMyViewModel;

public interface ExplorerHost
extends app.members.BaseMember,
InterestMyViewModel {
    public app.tracking.Tracker getTracker();

    public DelegatingCallback getPreferences();

    public app.navigation.Navigator getNavigator();

    public ExplorerPageSource getTags();
}
