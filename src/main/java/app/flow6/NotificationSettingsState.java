/*
 * Immutable value that describes the notification settings screen. It records whether the account
 * is pro, whether notification permission is granted, whether a load is running, and five
 * per-category toggles. equals, hashCode and toString all cover the same eight fields, so two
 * states with the same flags compare equal and hash alike. DEFAULT serves as the starting value of
 * the view model's settings flow.
 */
package app.flow6;

import app.ui.lambdas.HashUtils;

import strings.AuthHeaders;

public final class NotificationSettingsState {
    /**
     * Arguments follow the constructor order, not the field order: isPro and hasPermission are
     * true, while isLoading and all five toggles are false.
     */
    public static final NotificationSettingsState DEFAULT = new NotificationSettingsState(true, true, false, false, false, false, false, false);

    public final boolean assignedToMeEnabled;
    public final boolean unassignedEnabled;
    public final boolean notifyAdminsEnabled;
    public final boolean automationsResultsEnabled;
    public final boolean recommendationsEnabled;
    public final boolean isPro;
    public final boolean hasNotificationPermission;
    public final boolean isLoading;

    /**
     * Parameter order is isPro, hasPermission, isLoading, then the five toggles. This differs from
     * the field declaration order, so positional callers must follow this list.
     */
    public NotificationSettingsState(boolean isPro, boolean hasPermission, boolean isLoading,
                                     boolean assignedToMeEnabled, boolean unassignedEnabled,
                                     boolean notifyAdminsEnabled, boolean automationsResultsEnabled,
                                     boolean recommendationsEnabled) {
        this.isPro = isPro;
        this.hasNotificationPermission = hasPermission;
        this.isLoading = isLoading;
        this.assignedToMeEnabled = assignedToMeEnabled;
        this.unassignedEnabled = unassignedEnabled;
        this.notifyAdminsEnabled = notifyAdminsEnabled;
        this.automationsResultsEnabled = automationsResultsEnabled;
        this.recommendationsEnabled = recommendationsEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationSettingsState)) {
            return false;
        }
        NotificationSettingsState s = (NotificationSettingsState) other;
        return this.isPro == s.isPro
                && this.hasNotificationPermission == s.hasNotificationPermission
                && this.isLoading == s.isLoading
                && this.assignedToMeEnabled == s.assignedToMeEnabled
                && this.unassignedEnabled == s.unassignedEnabled
                && this.notifyAdminsEnabled == s.notifyAdminsEnabled
                && this.automationsResultsEnabled == s.automationsResultsEnabled
                && this.recommendationsEnabled == s.recommendationsEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash starts from isPro times 31, each HashUtils.combine call folds in one more flag,
        // and recommendationsEnabled is added last with no further multiply. These are the same
        // eight fields that equals compares, so equal objects keep equal hashes.
        int n = Boolean.hashCode(this.isPro) * 31;
        n = HashUtils.combine(n, 31, hasNotificationPermission);
        n = HashUtils.combine(n, 31, isLoading);
        n = HashUtils.combine(n, 31, assignedToMeEnabled);
        n = HashUtils.combine(n, 31, unassignedEnabled);
        n = HashUtils.combine(n, 31, notifyAdminsEnabled);
        n = HashUtils.combine(n, 31, automationsResultsEnabled);
        return Boolean.hashCode(recommendationsEnabled) + n;
    }

    @Override
    public final String toString() {
        // Output begins with the label NotificationSettingsScreenVs and reads like
        // NotificationSettingsScreenVs(isPro=true, hasNotificationPermission=true,
        // isLoading=false, ...).
        StringBuilder sb = new StringBuilder("NotificationSettingsScreenVs(isPro=");
        sb.append(isPro);
        sb.append(", hasNotificationPermission=");
        sb.append(hasNotificationPermission);
        sb.append(", isLoading=");
        // Going by the labels passed, each appendPair call is given two field values and the
        // labels that surround them, and it continues the same name=value layout.
        AuthHeaders.appendPair(sb, isLoading, ", assignedToMeEnabled=", assignedToMeEnabled, ", unassignedEnabled=");
        AuthHeaders.appendPair(sb, unassignedEnabled, ", notifyAdminsEnabled=", notifyAdminsEnabled, ", automationsResultsEnabled=");
        sb.append(automationsResultsEnabled);
        sb.append(", recommendationsEnabled=");
        sb.append(recommendationsEnabled);
        sb.append(")");
        return sb.toString();
    }
}
