/*
 * Value object around a long campaign id: two instances are equal exactly when their ids match,
 * hashCode is Long.hashCode of the id, and toString passes the id with a prefix and suffix to
 * r4_2.j.
 */
package app.templates;

import com.google.android.gms.internal.measurement.r4_2;

import app.connection.ComposeSupport;

public final class QuickCampaignId extends ComposeSupport {
    public final long campaignId;

    public QuickCampaignId(long j) {
        this.campaignId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also false for null.
        if (!(obj instanceof QuickCampaignId)) {
            return false;
        }
        QuickCampaignId quickCampaignId = (QuickCampaignId) obj;
        return this.campaignId == quickCampaignId.campaignId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.campaignId);
    }

    @Override
    public final String toString() {
        return r4_2.j(this.campaignId, "QuickCampaign(id=", ")");
    }
}
