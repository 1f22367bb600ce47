/*
 * Computes one value from the fragment's params each time it is invoked, as a no-argument
 * function. The int given to the constructor picks the value. Type 0 answers whether the params
 * are an Edit. Any other type resolves a campaign type string: Create maps its typed campaign to a
 * string, and Edit returns the string it already stores.
 */
package app.flow11;

import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams;

import errors.ErrorReporter2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SyvoTroWebLambda implements Function0 {
    /**
     * 0 selects the Edit check; every other value selects the campaign-type lookup.
     */
    public final int type;
    public final SyvoTroWebFragment fragment;

    public SyvoTroWebLambda(SyvoTroWebFragment syvoTroWebFragment, int i) {
        this.type = i;
        this.fragment = syvoTroWebFragment;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.type) {
            case 0:
                KProperty[] kPropertyArr = SyvoTroWebFragment.delegatedProperties;
                return Boolean.valueOf(this.fragment.getParams() instanceof SyvoTroWebParams.Edit);
            default:
                KProperty[] kPropertyArr2 = SyvoTroWebFragment.delegatedProperties;
                SyvoTroWebParams params = this.fragment.getParams();
                // Create carries a typed campaign, so each known object maps to a fixed key and
                // Other passes its own value through; for example, InstagramDm yields
                // easy_builder_dm_multi_links.
                if (params instanceof SyvoTroWebParams.Create) {
                    SyvoTroWebCampaignBo campaignType = ((SyvoTroWebParams.Create) params).getCampaignType();
                    // A null campaign type throws NullPointerException here before reaching the
                    // branches.
                    campaignType.getClass();
                    if (campaignType instanceof SyvoTroWebCampaignBo.Other) {
                        str = ((SyvoTroWebCampaignBo.Other) campaignType).getValue();
                    } else if (campaignType.equals(SyvoTroWebCampaignBo.InstagramCgt.INSTANCE)) {
                        str = "easy_builder_cgt_next_post_multi_links";
                    } else if (campaignType.equals(SyvoTroWebCampaignBo.InstagramFollowToDm.INSTANCE)) {
                        str = "easy_builder_follow_reply";
                    } else if (campaignType.equals(SyvoTroWebCampaignBo.InstagramStoryReply.INSTANCE)) {
                        str = "easy_builder_story_reply_multi_links";
                    } else if (campaignType.equals(SyvoTroWebCampaignBo.InstagramDm.INSTANCE)) {
                        str = "easy_builder_dm_multi_links";
                    } else {
                        // A campaign type that matches no branch is reported as unexpected and
                        // yields null, so callers must accept a null result.
                        ErrorReporter2.reportUnexpected();
                        str = null;
                    }
                } else if (params instanceof SyvoTroWebParams.Edit) {
                    // Edit already holds the campaign type as a string, which is returned
                    // unchanged.
                    str = ((SyvoTroWebParams.Edit) params).getCampaignType();
                } else {
                    // Params that are neither Create nor Edit are also reported and give null.
                    ErrorReporter2.reportUnexpected();
                    str = null;
                }
                return str;
        }
    }
}
