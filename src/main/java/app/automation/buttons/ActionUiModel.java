/*
 * Immutable value holding an action button's title and its enabled and loading flags. equals,
 * hashCode and toString are all derived from these three fields, so two models with the same
 * content compare equal.
 */
package app.automation.buttons;

import app.ui.lambdas.HashUtils;

import textvalue.FormattedText;

public final class ActionUiModel {
    public final FormattedText title;
    public final boolean isEnabled;
    public final boolean isLoading;

    public ActionUiModel(FormattedText formattedText, boolean z, boolean z2) {
        this.title = formattedText;
        this.isEnabled = z;
        this.isLoading = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = this == obj;
        if (!same) {
            if (obj instanceof ActionUiModel) {
                ActionUiModel other = (ActionUiModel) obj;
                // The title must be non-null, because equals and hashCode call its methods
                // directly; the two flags are compared by value.
                if (this.title.equals(other.title) && this.isEnabled == other.isEnabled && this.isLoading == other.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // The same three fields that equals compares feed the hash, so equal models always get
        // equal hashes.
        int hash = HashUtils.hashBoolean(this.title.hashCode() * 31, 31, this.isEnabled);
        return Boolean.hashCode(this.isLoading) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Action(title=");
        sb.append(this.title);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", isLoading=");
        return sb.append(this.isLoading).append(")").toString();
    }
}
