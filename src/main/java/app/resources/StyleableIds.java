/*
 * Holds fixed tables of integer attribute identifiers, one public static array per kind of view,
 * for other code to read by array and by position within it. The class is abstract and has only
 * these constants, so it is used through its static fields alone. Every non-empty array lists its
 * ids in ascending order, and each empty one is its own zero-length instance rather than a shared
 * one.
 */
package app.resources;

public abstract class StyleableIds {
    /**
     * A zero-length table, so a lookup against it finds nothing and any index into it is out of
     * range.
     */
    public static final int[] NoAttrs = new int[0];
    public static final int[] LayoutWeightAttrs = {16842931};
    public static final int[] ColorAttrs = {16843071};
    /**
     * When adding an id, keep the ascending order the other entries follow, since a position
     * within the array is what a reader uses.
     */
    public static final int[] CardViewAttrs = {2130968667, 2130968674, 2130968871, 2130969297, 2130970030, 2130970194};
    public static final int[] EmptyAttrsE = new int[0];
    public static final int[] ProgressAttrs = {16843033, 2130969986, 2130970177, 2130970178};
    public static final int[] SwitchAttrs = {16843074, 2130970171, 2130970172, 2130970173};
    public static final int[] ViewAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] EmptyAttrsI = new int[0];
    public static final int[] EmptyAttrsJ = new int[0];
    public static final int[] SingleAttr = {2130968636};
    public static final int[] ButtonAttrs = {16843016, 2130968813, 2130968814, 2130968815};
    public static final int[] ImageAttrs = {16843015, 2130968761, 2130968773, 2130968774};
    public static final int[] EmptyAttrsN = new int[0];
    public static final int[] TextAttrs = {16843436, 16843437};
    public static final int[] ToolbarAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] EmptyAttrsQ = new int[0];
    public static final int[] EmptyAttrsR = new int[0];
    public static final int[] TabAttrs = {16843126, 16843465, 2130969773};
    public static final int[] ScrollAttrs = {2130969775, 2130969782};
    public static final int[] EmptyAttrsU = new int[0];
    public static final int[] FrameAttrs = {16842930, 16843126, 16843131, 16843362, 2130969815};
    public static final int[] EmptyAttrsW = new int[0];
    public static final int[] EmptyAttrsX = new int[0];
    public static final int[] EmptyAttrsY = new int[0];
    /**
     * The fields are final only as references, so writing an element changes that table for every
     * reader in the process.
     */
    public static final int[] RecyclerAttrs = {16842752, 16842970, 2130969777, 2130969780, 2130970151};
    public static final int[] PopupAttrs = {16842964, 2130968676, 2130968677};
    public static final int[] MenuAttrs = {16842960, 16842994, 16842995};
}
