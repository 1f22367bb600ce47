package pagejson;

import com.evrilin.data.db.converter.AdaptersKt;
import com.squareup.moshi.JsonAdapter;

/**
 * Holds adapters shared across the app, all taken from one Moshi in the static initializer. They
 * are created once when the class loads, and an exception there surfaces as
 * ExceptionInInitializerError on first access to any field.
 */
public abstract class PageAdapters {

    /**
     * The fields are raw JsonAdapter, so callers cast fromJson results to the target type, as
     * PageAbilityCodec does.
     */
    public static final JsonAdapter connectionAdapter;

    public static final JsonAdapter userAdapter;

    public static final JsonAdapter channelsAdapter;

    public static final JsonAdapter channelDboListAdapter;

    public static final JsonAdapter pricingPolicyAdapter;

    public static final JsonAdapter stringListAdapter;

    public static final JsonAdapter basicAbilityAdapter;

    public static final JsonAdapter abilityWithLimitAdapter;

    static {
        // One Moshi serves the app: the adapters are the built ones of com.evrilin.data.db.converter.Adapters.kt
        // (same registrations: payload, reply, ability state and pricing policy adapters, then the factories).
        connectionAdapter = AdaptersKt.getPayloadAdapter();
        userAdapter = AdaptersKt.getReplyAdapter();
        channelsAdapter = AdaptersKt.getPageChannelsAdapter();
        channelDboListAdapter = AdaptersKt.getConversationChannelsAdapter();
        pricingPolicyAdapter = AdaptersKt.getPagePricingPolicyAdapter();
        stringListAdapter = AdaptersKt.getStringListAdapter();
        basicAbilityAdapter = AdaptersKt.getBasicAbilityAdapter();
        abilityWithLimitAdapter = AdaptersKt.getAbilityWithLimitAdapter();
    }

}
