package app.analyses;

import app.collections.ListFactory;
import collections.ListUtils;
import app.sorting.SortComparator;

import java.util.List;

/**
 * Base for theme choices; each subclass exposes one shared INSTANCE.
 */
public abstract class ThemeStyleOption {

    /**
     * Holds both theme instances, reordered by the comparator rather than kept in declaration
     * order.
     */
    public static final List options = ListUtils.sorted(ListFactory.asList(DarkThemeStyle.INSTANCE, LightThemeStyle.INSTANCE), new SortComparator(4));

    public final int index;
    public final int styleRes;

    public ThemeStyleOption(int index, int styleRes) {
        this.index = index;
        this.styleRes = styleRes;
    }
}
