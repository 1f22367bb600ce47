/*
 * Builds j0_2 instances from an h0_2 given the same four registrations, then a
 * DefaultAdapterFactory added last. createMoshi lets the caller's function act on the builder in
 * between; createDefaultMoshi has no such hook.
 */
package app.di;

import app.json.common.CommonAdapterFactory;
import app.json.fallback.DefaultAdapterFactory;
import app.json.moshi.DefaultOnUnknownEnumFactory;

import com.evrilin.common.data.NumberOrStringAdapter;
import com.evrilin.data.api.adapter.message.out.WhatsappHeaderDtoAdapterFactory;
import com.squareup.moshi.h0_2;
import com.squareup.moshi.j0_2;

import kotlin.jvm.functions.Function1;

public final class MoshiBuilders {
    public static j0_2 createMoshi(final Function1 function1) {
        final h0_2 builder = new h0_2();
        builder.a(WhatsappHeaderDtoAdapterFactory.INSTANCE);
        builder.b(NumberOrStringAdapter.instance);
        builder.a(DefaultOnUnknownEnumFactory.instance);
        builder.a(new CommonAdapterFactory());
        // Whatever the function returns is cast back and used, not necessarily the builder passed
        // in; a return that is not an h0_2 throws ClassCastException, and a null fails at the next
        // call.
        final h0_2 configured = (h0_2)function1.invoke(builder);
        configured.a(new DefaultAdapterFactory());
        return new j0_2(configured);
    }

    public static j0_2 createDefaultMoshi() {
        final h0_2 builder = new h0_2();
        builder.a(WhatsappHeaderDtoAdapterFactory.INSTANCE);
        builder.b(NumberOrStringAdapter.instance);
        builder.a(DefaultOnUnknownEnumFactory.instance);
        builder.a(new CommonAdapterFactory());
        builder.a(new DefaultAdapterFactory());
        return new j0_2(builder);
    }
}
