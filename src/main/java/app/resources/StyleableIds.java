package app.resources;

import jalvitro.mobile.R;

public abstract class StyleableIds {
    public static final int[] NoAttrs = new int[0];
    public static final int[] LayoutWeightAttrs = {16842931};
    public static final int[] ColorAttrs = {16843071};
    public static final int[] CardViewAttrs = {R.attr.background, R.attr.backgroundSplit, R.attr.closeItemLayout, R.attr.height, R.attr.subtitleTextStyle, R.attr.titleTextStyle};
    public static final int[] EmptyAttrsE = new int[0];
    public static final int[] ProgressAttrs = {16843033, R.attr.srcCompat, R.attr.tint, R.attr.tintMode};
    public static final int[] SwitchAttrs = {16843074, R.attr.tickMark, R.attr.tickMarkTint, R.attr.tickMarkTintMode};
    public static final int[] ViewAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] EmptyAttrsI = new int[0];
    public static final int[] EmptyAttrsJ = new int[0];
    public static final int[] SingleAttr = {R.attr.allowStacking};
    public static final int[] ButtonAttrs = {16843016, R.attr.checkMarkCompat, R.attr.checkMarkTint, R.attr.checkMarkTintMode};
    public static final int[] ImageAttrs = {16843015, R.attr.buttonCompat, R.attr.buttonTint, R.attr.buttonTintMode};
    public static final int[] EmptyAttrsN = new int[0];
    public static final int[] TextAttrs = {16843436, 16843437};
    public static final int[] ToolbarAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] EmptyAttrsQ = new int[0];
    public static final int[] EmptyAttrsR = new int[0];
    public static final int[] TabAttrs = {16843126, 16843465, R.attr.overlapAnchor};
    public static final int[] ScrollAttrs = {R.attr.paddingBottomNoButtons, R.attr.paddingTopNoTitle};
    public static final int[] EmptyAttrsU = new int[0];
    public static final int[] FrameAttrs = {16842930, 16843126, 16843131, 16843362, R.attr.popupTheme};
    public static final int[] EmptyAttrsW = new int[0];
    public static final int[] EmptyAttrsX = new int[0];
    public static final int[] EmptyAttrsY = new int[0];
    public static final int[] RecyclerAttrs = {16842752, 16842970, R.attr.paddingEnd, R.attr.paddingStart, R.attr.theme};
    public static final int[] PopupAttrs = {16842964, R.attr.backgroundTint, R.attr.backgroundTintMode};
    public static final int[] MenuAttrs = {16842960, 16842994, 16842995};
}
