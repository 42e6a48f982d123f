package app.sorting;

import app.analyses.DialogStyleOption;
import app.analyses.ThemeStyleOption;

import java.util.Comparator;

/**
 * Orders the style option lists by their index: kind 4 compares ThemeStyleOption, kind 5
 * DialogStyleOption.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 4:
                return Integer.compare(((ThemeStyleOption) a).index, ((ThemeStyleOption) b).index);
            default:
                return Integer.compare(((DialogStyleOption) a).index, ((DialogStyleOption) b).index);
        }
    }
}
