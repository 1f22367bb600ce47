/*
 * Immutable value describing an action by its title, whether it is enabled and whether it is
 * loading, with equality, hashing and a string form that each use all three fields.
 */
package app.dispatch4;

import app.ui.lambdas.HashUtils;

import com.evrilin.design.value.TextValue;


public final class ActionModel {
    public final boolean enabled;
    public final boolean isLoading;
    public final TextValue.Resource title;

    /**
     * The second argument becomes enabled and the third becomes isLoading.
     */
    public ActionModel(TextValue.Resource title, boolean z, boolean z2) {
        this.title = title;
        this.enabled = z;
        this.isLoading = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionModel)) {
            return false;
        }
        ActionModel actionModel = (ActionModel) obj;
        return this.title.equals(actionModel.title) && this.enabled == ((ActionModel) obj).enabled && this.isLoading == actionModel.isLoading;
    }

    public final int hashCode() {
        // Folds the title hash, multiplied by 31, with enabled through combineHash, then adds the
        // hash of isLoading, so equal models hash alike.
        return Boolean.hashCode(isLoading) + HashUtils.combineHash(this.title.hashCode() * 31, 31, this.enabled);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Action(title=");
        sb.append(this.title);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", isLoading=");
        return sb.append(this.isLoading).append(")").toString();
    }
}
