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
            case 18:
                // The bank sheet's cells (app.flow2.BankViewModel.items), by bank id. No evidence beyond the kind.
                return Long.compare(((app.ui.cells.BankCell) a).getItem().getId(), ((app.ui.cells.BankCell) b).getItem().getId());
            default:
                return Integer.compare(((DialogStyleOption) a).index, ((DialogStyleOption) b).index);
        }
    }
}
