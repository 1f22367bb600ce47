package pagejson;

import com.google.android.gms.internal.measurement.g4_2;
import com.evrilin.common.data.NumberOrStringAdapter;
import com.evrilin.data.db.converter.PageAbilityStateAdapter;
import com.evrilin.data.db.converter.payload.PayloadAdapter;
import com.evrilin.data.db.converter.payload.ReplyAdapter;
import com.evrilin.data.db.converter.pricingPolicy.PagePricingPolicyAdapter;
import com.evrilin.data.db.dbo.ConversationDbo;
import com.evrilin.domain.entity.Page;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import generalfactory.GeneralAdapterFactory;
import app.rennenix.AdditionalDataAdapterFactory;
import app.rennenix.RecentContentAdapterFactory;
import jsonutil.JsonAnnotations;
import app.messaging.Base;
import app.messaging.Reply;
import priorityfactory.PriorityAdapterFactory;

import java.util.List;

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
        // Every registration below has to run before the Moshi is constructed from this builder.
        // Anything added afterwards has no effect on the adapters created here.
        Moshi.Builder builder = new Moshi.Builder();
        builder.b(NumberOrStringAdapter.instance);
        builder.a(new PriorityAdapterFactory());
        builder.b(PayloadAdapter.INSTANCE);
        builder.b(ReplyAdapter.INSTANCE);
        builder.b(PageAbilityStateAdapter.INSTANCE);
        builder.b(PagePricingPolicyAdapter.INSTANCE);
        builder.a(new GeneralAdapterFactory());
        builder.a(AdditionalDataAdapterFactory.instance);
        builder.a(RecentContentAdapterFactory.instance);
        Moshi moshi = new Moshi(builder);
        connectionAdapter = moshi.adapter(Base.class);
        userAdapter = moshi.adapter(Reply.class);
        channelsAdapter = moshi.adapter(Page.Channels.class);
        // The list element type and the JsonAnnotations set go into the lookup together, not a
        // plain class. The same lookup is used for stringListAdapter.
        channelDboListAdapter = moshi.adapter(g4_2.w(List.class, ConversationDbo.Channel.class), JsonAnnotations.annotations, null);
        pricingPolicyAdapter = moshi.adapter(Page.PricingPolicy.class);
        stringListAdapter = moshi.adapter(g4_2.w(List.class, String.class), JsonAnnotations.annotations, null);
        basicAbilityAdapter = moshi.adapter(Page.BasicAbility.class);
        abilityWithLimitAdapter = moshi.adapter(Page.AbilityWithLimit.class);
    }

}
