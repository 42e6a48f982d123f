package app.links;

import jalvitro.mobile.R;
import jalvitro.mobile.ui.component.common.HyperLinkItem;

/**
 * All three items share the third and fourth arguments and differ only in the first two.
 */
public abstract class HyperLinks {
    public static final HyperLinkItem primaryLink = new HyperLinkItem(R.string.hyper_links_primary_link_text, R.string.hyper_links_primary_link_text_2, R.color.ds_color_0085, R.style.ds_style_020a, false, false, "", null);
    public static final HyperLinkItem secondaryLink = new HyperLinkItem(R.string.secondary_link_text, R.string.secondary_link_text, R.color.ds_color_0085, R.style.ds_style_020a, false, false, "", null);
    public static final HyperLinkItem tertiaryLink = new HyperLinkItem(R.string.tertiary_link_text, R.string.message_title_r, R.color.ds_color_0085, R.style.ds_style_020a, false, false, "", null);
}
