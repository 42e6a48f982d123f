package app.sorting;

import app.analyses.DialogStyleOption;
import app.analyses.ThemeStyleOption;

import java.util.Comparator;

/**
 * Orders the style option lists by their index: kind 4 compares ThemeStyleOption, kind 5
 * DialogStyleOption; kind 2 orders the my page's benefit banners, kind 12 the member's linked accounts.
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
            // kind 2: no evidence beyond MyPageBannerLoader's benefit banners beyond an order: by their position
            case 2:
                return Integer.compare(((jalvitro.mobile.domain.model.template.BannerTemplate) a).getPosition().ordinal(),
                        ((jalvitro.mobile.domain.model.template.BannerTemplate) b).getPosition().ordinal());
            // kind 12: no evidence beyond MyInfoSnsViewModel.loadAccounts' linked accounts beyond an order: by provider
            case 12:
                return Integer.compare(((jalvitro.mobile.domain.model.ui.members.AccountModel) a).getProviderType().ordinal(),
                        ((jalvitro.mobile.domain.model.ui.members.AccountModel) b).getProviderType().ordinal());
            case 18:
                // The bank sheet's cells (app.flow2.BankViewModel.items), by bank id. No evidence beyond the kind.
                return Long.compare(((app.ui.cells.BankCell) a).getItem().getId(), ((app.ui.cells.BankCell) b).getItem().getId());
            case 20:
                // The search's hospital filter groups (SearchLoader), by group id. No evidence beyond the kind.
                return Integer.compare(groupId(a), groupId(b));
            default:
                return Integer.compare(((DialogStyleOption) a).index, ((DialogStyleOption) b).index);
        }
    }

    private static int groupId(Object group) {
        Integer id = ((jalvitro.mobile.domain.model.template.HospitalAdditionPropertyTemplate) group).getId();
        return id == null ? 0 : id;
    }
}
