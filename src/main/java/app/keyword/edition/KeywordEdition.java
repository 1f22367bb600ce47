/*
 * Value object for an edited keyword rule: a condition plus a list of keywords, with equality and
 * hashing over both.
 */
package app.keyword.edition;

import com.evrilin.domain.entity.automation.KeywordConditionBo;

import java.util.ArrayList;

public final class KeywordEdition {

    public final KeywordConditionBo condition;
    public final ArrayList keywords;

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof KeywordEdition) {
                KeywordEdition edition = (KeywordEdition)other;
                // The condition is compared by reference, while keywords use list equality, so
                // both order and duplicates matter.
                if(this.condition == edition.condition &&
                        this.keywords.equals(edition.keywords)) {

                } else { return false; }
            } else { return false; }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList keywords = this.keywords;
        int result;
        // Throws if condition or keywords is null. Equal objects hash equally because both parts
        // agree with equals.
        result = this.condition.hashCode() * 31 + keywords.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        ArrayList keywords = this.keywords;
        return "KeywordEdition(condition=" + this.condition + ", keywords=" + keywords + ")";
    }

    public KeywordEdition(KeywordConditionBo condition, ArrayList keywords) {
        super();
        this.condition = condition;
        this.keywords = keywords;
    }
}
