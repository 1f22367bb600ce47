/*
 * Converts domain values such as sort settings, custom field values, channel ids, AI rewrite
 * actions, screens and ids into the generated analytics parameter objects. Every method is a
 * static, stateless mapper with no shared state or call order. Enum inputs are matched by ordinal
 * and class-hierarchy inputs by instanceof. Boolean inputs go through c_2.q, and string ids are
 * parsed with Long.parseLong. An unmatched enum ordinal ends in
 * ErrorReporter2.noWhenBranchMatched, with null returned if that call returns.
 */
package com.evrilin.analytics;

import authorization.AuthorizationTab;
import com.google.android.gms.internal.measurement.x3_2;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.automations.common.domain.BuilderType;
import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.profile.base.domain.bo.SufBo;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.AiActionTypeParam;
import com.mobile.analytics.generated.AutomationBuilderTypeParam;
import com.mobile.analytics.generated.CampaignIdParam;
import com.mobile.analytics.generated.ChannelParam;
import com.mobile.analytics.generated.CountParam;
import com.mobile.analytics.generated.DialogActiveChannelParam;
import com.mobile.analytics.generated.EditSnippetSourceParam;
import com.mobile.analytics.generated.FieldIdParam;
import com.mobile.analytics.generated.HasFacebookAppParam;
import com.mobile.analytics.generated.HasFbMessengerAppParam;
import com.mobile.analytics.generated.HasInstagramAppParam;
import com.mobile.analytics.generated.HasWhatsappAppParam;
import com.mobile.analytics.generated.IndexParam;
import com.mobile.analytics.generated.IsAscendingParam;
import com.mobile.analytics.generated.IsEditParam;
import com.mobile.analytics.generated.ScreenNameParam;
import com.mobile.analytics.generated.SegmentSelectedParam;
import com.mobile.analytics.generated.SourceParam;
import com.mobile.analytics.generated.StoryIdParam;
import com.mobile.analytics.generated.SubIdParam;
import com.mobile.analytics.generated.SymbolsCountParam;
import com.mobile.analytics.generated.TypeParam;
import roles.SearchMode;
import files.sort.SortDirection;
import files.sort.SortField;
import ai.rewrite.RewriteAction;

public abstract class AnalyticsParamMappersKt {
    /**
     * Counts UTF-16 code units via String.length, so "hello" gives 5 and an emoji outside the
     * Basic Multilingual Plane counts as 2; a null string throws NullPointerException at getClass.
     */
    public static final SymbolsCountParam toSymbolsCountParam(String str) {
        str.getClass();
        return new SymbolsCountParam(str.length());
    }

    /**
     * Maps by SortField declaration order, so reordering its constants changes the emitted text;
     * for example ordinal 2 yields "creationDate". A null sortField throws at ordinal().
     */
    public static final TypeParam toSortFieldParam(SortField sortField) {
        String value;
        int ordinal = sortField.ordinal();
        if (ordinal == 0) {
            value = "name";
        } else if (ordinal == 1) {
            value = "lastUsageDate";
        } else if (ordinal == 2) {
            value = "creationDate";
        } else {
            if (ordinal != 3) {
                // Reached only for an ordinal past 3; the null return is used only if the reporter
                // call returns.
                errors.ErrorReporter2.noWhenBranchMatched();
                return null;
            }
            value = "kind";
        }
        return new TypeParam(value);
    }

    /**
     * Chooses the type name from the runtime subclass of cufBo.getValue(); a value of none of the
     * five listed subclasses, including null, takes the noWhenBranchMatched path.
     */
    public static final TypeParam toCufTypeParam(CufBo cufBo) {
        String value;
        cufBo.getClass();
        CufBo.Value fieldValue = cufBo.getValue();
        if (fieldValue instanceof CufBo.Value.Boolean) {
            value = "boolean";
        } else if (fieldValue instanceof CufBo.Value.Date) {
            value = "date";
        } else if (fieldValue instanceof CufBo.Value.DateTime) {
            value = "datetime";
        } else if (fieldValue instanceof CufBo.Value.Number) {
            value = "number";
        } else {
            if (!(fieldValue instanceof CufBo.Value.Text)) {
                errors.ErrorReporter2.noWhenBranchMatched();
                return null;
            }
            value = "text";
        }
        return new TypeParam(value);
    }

    public static final TypeParam toTypeParam(String str) {
        str.getClass();
        return new TypeParam(str);
    }

    /**
     * The page id goes through asStringId and Long.parseLong, so "123" becomes 123 and a
     * non-numeric id throws NumberFormatException.
     */
    public static final AccountIdParam toAccountIdParam(Page.Id id) {
        id.getClass();
        return new AccountIdParam(Long.parseLong(id.asStringId()));
    }

    /**
     * Each ChannelId subclass has its own branch; any subclass not listed falls through to
     * Unknown, the same value ChannelId.Unknown gets.
     */
    public static final DialogActiveChannelParam toDialogActiveChannelParam(ChannelId channelId) {
        channelId.getClass();
        if (channelId instanceof ChannelId.Facebook) {
            return DialogActiveChannelParam.Fb.INSTANCE;
        }
        if (channelId instanceof ChannelId.FbGuestChat) {
            return DialogActiveChannelParam.Guest.INSTANCE;
        }
        if (channelId instanceof ChannelId.Instagram) {
            return DialogActiveChannelParam.Ig.INSTANCE;
        }
        if (channelId instanceof ChannelId.Sms) {
            return DialogActiveChannelParam.Sms.INSTANCE;
        }
        if (channelId instanceof ChannelId.Telegram) {
            return DialogActiveChannelParam.Tg.INSTANCE;
        }
        if (channelId instanceof ChannelId.TikTok) {
            return DialogActiveChannelParam.Tiktok.INSTANCE;
        }
        if (channelId instanceof ChannelId.Unknown) {
            return DialogActiveChannelParam.Unknown.INSTANCE;
        }
        if (channelId instanceof ChannelId.Whatsapp) {
            return DialogActiveChannelParam.Wa.INSTANCE;
        }
        return DialogActiveChannelParam.Unknown.INSTANCE;
    }

    /**
     * Unlike the ChannelId version there is no null check: a null channel fails every instanceof
     * test and is reported as Unknown.
     */
    public static final DialogActiveChannelParam toConversationChannelParam(ConversationBo.Channel channel) {
        if (channel instanceof ConversationBo.Channel.Facebook) {
            return DialogActiveChannelParam.Fb.INSTANCE;
        }
        if (channel instanceof ConversationBo.Channel.FbGuestChat) {
            return DialogActiveChannelParam.Guest.INSTANCE;
        }
        if (channel instanceof ConversationBo.Channel.Instagram) {
            return DialogActiveChannelParam.Ig.INSTANCE;
        }
        if (channel instanceof ConversationBo.Channel.Sms) {
            return DialogActiveChannelParam.Sms.INSTANCE;
        }
        if (channel instanceof ConversationBo.Channel.Telegram) {
            return DialogActiveChannelParam.Tg.INSTANCE;
        }
        if (channel instanceof ConversationBo.Channel.TikTok) {
            return DialogActiveChannelParam.Tiktok.INSTANCE;
        }
        if (channel instanceof ConversationBo.Channel.Unknown) {
            return DialogActiveChannelParam.Unknown.INSTANCE;
        }
        if (channel instanceof ConversationBo.Channel.Whatsapp) {
            return DialogActiveChannelParam.Wa.INSTANCE;
        }
        return DialogActiveChannelParam.Unknown.INSTANCE;
    }

    /**
     * Relies on RewriteAction declaration order: ordinals 0 to 3 map to Writing, Spelling, Shorter
     * and Longer; any other ordinal goes to noWhenBranchMatched.
     */
    public static final AiActionTypeParam toAiActionTypeParam(RewriteAction rewriteAction) {
        rewriteAction.getClass();
        int ordinal = rewriteAction.ordinal();
        if (ordinal == 0) {
            return AiActionTypeParam.Writing.INSTANCE;
        }
        if (ordinal == 1) {
            return AiActionTypeParam.Spelling.INSTANCE;
        }
        if (ordinal == 2) {
            return AiActionTypeParam.Shorter.INSTANCE;
        }
        if (ordinal == 3) {
            return AiActionTypeParam.Longer.INSTANCE;
        }
        errors.ErrorReporter2.noWhenBranchMatched();
        return null;
    }

    /**
     * Only BasicBuilder maps to Regular; every other BuilderType is reported as Easy_builder.
     */
    public static final AutomationBuilderTypeParam toAutomationBuilderTypeParam(BuilderType builderType) {
        builderType.getClass();
        return builderType instanceof BuilderType.BasicBuilder ? AutomationBuilderTypeParam.Regular.INSTANCE : AutomationBuilderTypeParam.Easy_builder.INSTANCE;
    }

    /**
     * A null id is sent as "0", so a missing campaign and campaign 0 look the same; 42L becomes
     * "42".
     */
    public static final CampaignIdParam toCampaignIdParam(Long l) {
        return new CampaignIdParam(String.valueOf(l != null ? l.longValue() : 0L));
    }

    /**
     * Sends getName() as is; toSufChannelParam and toChannelNameParam build the same parameter
     * type from a SufBo name or a raw string.
     */
    public static final ChannelParam toChannelParam(com.evrilin.domain.entity.ChannelId channelId) {
        channelId.getClass();
        return new ChannelParam(channelId.getName());
    }

    public static final ChannelParam toSufChannelParam(SufBo sufBo) {
        sufBo.getClass();
        return new ChannelParam(sufBo.getName());
    }

    public static final ChannelParam toChannelNameParam(String str) {
        str.getClass();
        return new ChannelParam(str);
    }

    public static final CountParam toCountParam(int i) {
        return new CountParam(i);
    }

    /**
     * Only Dialog (Suggest) and SelectSnippet (Snippetlist) return; any other screen calls x3_2.y
     * and then throw null, which raises NullPointerException if reached, and a null screenName
     * throws at equals.
     */
    public static final EditSnippetSourceParam toEditSnippetSourceParam(ScreenName screenName) {
        if (screenName.equals(ScreenName.Dialog.INSTANCE)) {
            return EditSnippetSourceParam.Suggest.INSTANCE;
        }
        if (!screenName.equals(ScreenName.SelectSnippet.INSTANCE)) {
            x3_2.y(null);
            throw null;
        }
        return EditSnippetSourceParam.Snippetlist.INSTANCE;
    }

    /**
     * The field id string must be a decimal long: "17" gives 17, anything else throws
     * NumberFormatException.
     */
    public static final FieldIdParam toFieldIdParam(CufBo cufBo) {
        cufBo.getClass();
        return new FieldIdParam(Long.parseLong(cufBo.getId()));
    }

    /**
     * The four app-presence mappers, toIsEditParam and toSegmentSelectedParam all pass their flag
     * through c_2.q before wrapping it.
     */
    public static final HasFacebookAppParam toHasFacebookAppParam(boolean z) {
        return new HasFacebookAppParam(com.bumptech.glide.c_2.q(z));
    }

    public static final HasFbMessengerAppParam toHasFbMessengerAppParam(boolean z) {
        return new HasFbMessengerAppParam(com.bumptech.glide.c_2.q(z));
    }

    public static final HasInstagramAppParam toHasInstagramAppParam(boolean z) {
        return new HasInstagramAppParam(com.bumptech.glide.c_2.q(z));
    }

    public static final HasWhatsappAppParam toHasWhatsappAppParam(boolean z) {
        return new HasWhatsappAppParam(com.bumptech.glide.c_2.q(z));
    }

    public static final IndexParam toIndexParam(int i) {
        return new IndexParam(i);
    }

    /**
     * Ordinal 0 is sent as 1 and ordinal 1 as 0; swapping the order of SortDirection's constants
     * would invert the flag.
     */
    public static final IsAscendingParam toIsAscendingParam(SortDirection sortDirection) {
        long j;
        sortDirection.getClass();
        int ordinal = sortDirection.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                errors.ErrorReporter2.noWhenBranchMatched();
                return null;
            }
            j = 0;
        } else {
            j = 1;
        }
        return new IsAscendingParam(j);
    }

    public static final IsEditParam toIsEditParam(boolean z) {
        return new IsEditParam(com.bumptech.glide.c_2.q(z));
    }

    /**
     * Both this and toSourceParamFromScreen send screenName.getName(), so a screen appears under
     * the same text whether logged as the screen or as the source.
     */
    public static final ScreenNameParam toScreenNameParam(ScreenName screenName) {
        screenName.getClass();
        return new ScreenNameParam(screenName.getName());
    }

    public static final SegmentSelectedParam toSegmentSelectedParam(boolean z) {
        return new SegmentSelectedParam(com.bumptech.glide.c_2.q(z));
    }

    public static final SourceParam toSourceParamFromScreen(ScreenName screenName) {
        screenName.getClass();
        return new SourceParam(screenName.getName());
    }

    /**
     * AuthorizationTab ordinal 0 becomes "authorization" and ordinal 1 "accountChannels"; other
     * ordinals reach noWhenBranchMatched.
     */
    public static final SourceParam toSourceParamFromAuthTab(AuthorizationTab authorizationTab) {
        authorizationTab.getClass();
        int ordinal = authorizationTab.ordinal();
        String value;
        if (ordinal == 0) {
            value = "authorization";
        } else {
            if (ordinal != 1) {
                errors.ErrorReporter2.noWhenBranchMatched();
                return null;
            }
            value = "accountChannels";
        }
        return new SourceParam(value);
    }

    /**
     * There is no null check, so a null searchMode throws at ordinal(); ordinals 0, 1 and 2 give
     * "list", "searchHistory" and "search".
     */
    public static final SourceParam toSourceParamFromListTab(SearchMode searchMode) {
        String value;
        int ordinal = searchMode.ordinal();
        if (ordinal == 0) {
            value = "list";
        } else if (ordinal == 1) {
            value = "searchHistory";
        } else {
            if (ordinal != 2) {
                errors.ErrorReporter2.noWhenBranchMatched();
                return null;
            }
            value = "search";
        }
        return new SourceParam(value);
    }

    /**
     * The int is sent as its decimal string, so 7 becomes "7", whereas toCountParam and
     * toIndexParam pass their int directly.
     */
    public static final StoryIdParam toStoryIdParam(int i) {
        return new StoryIdParam(String.valueOf(i));
    }

    /**
     * Same parsing rule as toAccountIdParam, applied to a user id.
     */
    public static final SubIdParam toSubIdParam(User.Id id) {
        id.getClass();
        return new SubIdParam(Long.parseLong(id.asStringId()));
    }
}
