package app.layout;

import jalvitro.mobile.R;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {R.attr.cv_daySize, R.attr.cv_dayViewResource, R.attr.cv_monthFooterResource, R.attr.cv_monthHeaderResource, R.attr.cv_monthViewClass, R.attr.cv_orientation, R.attr.cv_outDateStyle, R.attr.cv_scrollPaged};
}
