/*
 * Static conversions between Page values and strings. Ability objects go to and from JSON through
 * the shared adapters in PageAdapters, and page ids go to and from their string form. A null
 * ability or null JSON string maps to null without reaching an adapter. Decoding can throw
 * IOException when the string is not valid JSON for the type, and idToString has no null check.
 */
package pagejson;

import com.evrilin.domain.entity.Page;

import java.io.IOException;

public abstract class PageAbilityCodec {

    public static final String encodeBasicAbility(Page.BasicAbility basicAbility) {
        if (basicAbility != null) {
            return PageAdapters.basicAbilityAdapter.toJson(basicAbility);
        }
        return null;
    }

    public static final String idToString(Page.Id id) {
        return id.asStringId();
    }
    public static final Page.AbilityWithLimit decodeAbilityWithLimit(String value) throws IOException {
        if (value != null) {
            return (Page.AbilityWithLimit) PageAdapters.abilityWithLimitAdapter.fromJson(value);
        }
        return null;
    }
    public static final Page.BasicAbility decodeBasicAbility(String value) throws IOException {
        if (value != null) {
            return (Page.BasicAbility) PageAdapters.basicAbilityAdapter.fromJson(value);
        }
        return null;
    }

    public static final Page.Id toPageId(String id) {
        return new Page.Id(id);
    }
}
