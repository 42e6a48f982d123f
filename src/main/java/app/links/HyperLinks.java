/*
 * Three shared HyperLinkItem constants that differ only in their first two resource ids.
 * secondaryLink repeats one id in both places, and all three use the same remaining values.
 */
package app.links;

import jalvitro.mobile.ui.component.common.HyperLinkItem;

public abstract class HyperLinks {
    public static final HyperLinkItem primaryLink = new HyperLinkItem(2132018874, 2132018875, 2131099781, 2132083210, false, false, "", null);
    public static final HyperLinkItem secondaryLink = new HyperLinkItem(2132017639, 2132017639, 2131099781, 2132083210, false, false, "", null);
    public static final HyperLinkItem tertiaryLink = new HyperLinkItem(2132017650, 2132017805, 2131099781, 2132083210, false, false, "", null);
}
