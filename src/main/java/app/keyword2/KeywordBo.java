/*
 * Holds a keyword entry, and both equality and hashing depend on all four fields.
 */
package app.keyword2;

import java.util.ArrayList;

import app.ui.lambdas.HashUtils;

public final class KeywordBo {
    public final long id;
    public final boolean isSystem;
    public final boolean isEnabled;
    public final ArrayList keywordRules;

    public KeywordBo(long id, boolean isSystem, boolean isEnabled, ArrayList keywordRules) {
        this.id = id;
        this.isSystem = isSystem;
        this.isEnabled = isEnabled;
        this.keywordRules = keywordRules;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof KeywordBo) {
                KeywordBo other = (KeywordBo) o;
                // The keywordRules field must be non-null, because a null list throws here, and
                // list equality also depends on the order of the rules.
                if (id == other.id && isSystem == other.isSystem && isEnabled == other.isEnabled && keywordRules.equals(other.keywordRules)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id) * 31, so an id of 1 gives 31. It then folds isSystem and
        // then isEnabled through hashBoolean with 31, and adds the hash of the rules list.
        int f = HashUtils.hashBoolean(HashUtils.hashBoolean(Long.hashCode(id) * 31, 31, isSystem), 31, isEnabled);
        return keywordRules.hashCode() + f;
    }

    @Override
    public final String toString() {
        return "KeywordBo(id=" + id + ", isSystem=" + isSystem + ", isEnabled=" + isEnabled + ", keywordRules=" + keywordRules + ")";
    }
}
