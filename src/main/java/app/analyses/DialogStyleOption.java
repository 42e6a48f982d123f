/*
 * Base for the dialog style singletons, each pairing an index with a style value; options is a new
 * list of both, ordered by a SortComparator built from 5.
 */
package app.analyses;

import kotlin.collections.CollectionsKt;
import app.sorting.SortComparator;

import java.util.List;

public abstract class DialogStyleOption {

    public static final List options = CollectionsKt.sortedWith(CollectionsKt.listOf(DefaultDialogStyle.INSTANCE, AltDialogStyle.INSTANCE), new SortComparator(5));

    public final int index;
    public final int styleRes;

    public DialogStyleOption(int index, int styleRes) {
        this.index = index;
        this.styleRes= styleRes;
    }
}
