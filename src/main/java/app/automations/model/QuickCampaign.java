/*
 * Immutable wrapper around a campaign id whose identity is the id alone: equals and hashCode both
 * read only campaignId, so two instances with the same id behave as one key in maps and sets.
 */
package app.automations.model;

import com.google.android.gms.internal.measurement.r4_2;
import app.common.util.AppHelpers;

public final class QuickCampaign extends AppHelpers {
    public final long campaignId;

    public QuickCampaign(long campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for null, since instanceof never matches null.
        if (!(other instanceof QuickCampaign)) {
            return false;
        }
        QuickCampaign campaign = (QuickCampaign) other;
        return this.campaignId == campaign.campaignId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, so distinct ids can share a hash while
        // equals still tells them apart.
        return Long.hashCode(this.campaignId);
    }

    @Override
    public final String toString() {
        return r4_2.j(this.campaignId, "QuickCampaign(id=", ")");
    }
}
