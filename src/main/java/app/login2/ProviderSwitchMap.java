/*
 * Holds a table, filled at class initialization, that maps the Constants.Provider ordinal of
 * ID_SIGNUP to case 1; every other provider's slot stays 0, so a switch on it falls to its
 * default.
 */
package app.login2;

import jalvitro.mobile.domain.constants.Constants;

// Maps provider ordinals to switch case labels
public abstract class ProviderSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$constants$Constants$Provider;

    static {
        int[] ordinals = new int[Constants.Provider.values().length];
        try {
            ordinals[Constants.Provider.ID_SIGNUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$constants$Constants$Provider = ordinals;
    }
}
