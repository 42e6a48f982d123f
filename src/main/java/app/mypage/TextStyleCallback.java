/*
 * Tab selection listener that restyles the text label inside each tab's custom view. Selecting a
 * tab applies one text appearance, unselecting applies another, and reselecting does nothing. The
 * style number chosen at construction picks a switch case, but every case runs the same steps with
 * the same resource ids, so all instances behave alike whatever number they hold.
 */
package app.mypage;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TextStyleCallback implements TabLayout.OnTabSelectedListener {
    /**
     * Read by the switches below. Any value, including ones above 2, ends up in a branch with the
     * same effect.
     */
    public final int style;

    public TextStyleCallback(int style) {
        this.style = style;
    }

    private final void bindOne(TabLayout.Tab tab) {
    }

    private final void bindThree(TabLayout.Tab tab) {
    }

    private final void bindTwo(TabLayout.Tab tab) {
    }

    private final void bindFour(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Runs for the tab that is losing selection and sets its label back to the unselected
        // appearance.
        switch(this.style) {
            case 0: {
                View customView;
                TextView view;
                // The tab can be null or have no custom view; either way the label is left null
                // and nothing changes.
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    // The label is looked up by id inside the custom view and cast to TextView, so
                    // that id must refer to a TextView or the cast throws.
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    // Skipped when the custom view has no view with that id. The single-argument
                    // setTextAppearance needs API level 23 or later.
                    view.setTextAppearance(2132083003);
                }
                return;
            }
            // Same steps and resources as case 0.
            case 1: {
                View customView;
                TextView view;
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setTextAppearance(2132083003);
                }
                return;
            }
            // Same steps and resources as case 0.
            case 2: {
                View customView;
                TextView view;
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setTextAppearance(2132083003);
                }
                return;
            }
            // Any other style value takes this branch, with the same effect as case 0.
            default: {
                View customView;
                TextView view;
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setTextAppearance(2132083003);
                }
                return;
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselection leaves the label's appearance unchanged; the style value is read but not
        // used.
        int style = this.style;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Runs for the newly selected tab and applies a different appearance resource from
        // onTabUnselected, so the selected label stands out from the others.
        switch(this.style) {
            case 0: {
                View customView;
                TextView view;
                // With a null tab or no custom view the label is null and the call has no effect.
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    // Skipped when the custom view has no TextView with that id.
                    view.setTextAppearance(2132083005);
                }
                return;
            }
            // Same steps and resources as case 0.
            case 1: {
                View customView;
                TextView view;
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setTextAppearance(2132083005);
                }
                return;
            }
            // Same steps and resources as case 0.
            case 2: {
                View customView;
                TextView view;
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setTextAppearance(2132083005);
                }
                return;
            }
            // Every other style value takes this branch, with the same effect as case 0.
            default: {
                View customView;
                TextView view;
                if (tab != null && (customView = tab.getCustomView()) != null) {
                    view = (TextView) customView.findViewById(2131363923);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setTextAppearance(2132083005);
                }
                return;
            }
        }
    }
}
