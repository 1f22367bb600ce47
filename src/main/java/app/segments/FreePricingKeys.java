/*
 * Builds the per-page key for the free pricing warning flag from the page's string id plus a fixed
 * suffix.
 */
package app.segments;

import com.evrilin.domain.entity.Page;

import util.KeyBuilder;

public abstract class FreePricingKeys {
    public static final String freePricingWarningSeenKey(Page.Id pageId) {
        pageId.getClass();
        return KeyBuilder.build(pageId.asStringId(), ":freePricingWarningSeen");
    }
}
