/*
 * Base for the dark and light theme singletons, each pairing an index with a style value; options
 * is a new list of both, sorted with a SortComparator built from 4.
 */
package app.analyses;

import kotlin.collections.CollectionsKt;
import app.sorting.SortComparator;

import java.util.List;

public abstract class ThemeStyleOption {

    public static final List options = CollectionsKt.sortedWith(CollectionsKt.listOf(DarkThemeStyle.INSTANCE, LightThemeStyle.INSTANCE), new SortComparator(4));

    public final int index;
    public final int styleRes;

    public ThemeStyleOption(int index, int styleRes) {
        this.index = index;
        this.styleRes = styleRes;
    }
}
