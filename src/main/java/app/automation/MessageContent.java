/*
 * Three unrelated lambdas share one class and one Function1, chosen by variant. Variant 0 returns
 * a copy of a list with one message replaced by the function's result. Variant 1 draws an icon
 * button whose click goes through a remembered ActionInvoker wrapping the function. Any other
 * variant passes a bundle to the function.
 */
package app.automation;

import android.os.Bundle;

import app.callbacks.s_2;

import app.livechat.settings.ActionInvoker;
import app.template.ui.TemplateComposablesKt;

import com.evrilin.domain.entity.automation.FlowEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.z1_2;

public final class MessageContent implements Function2 {
    public final int variant;
    public final Function1 function;

    public MessageContent(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowEntity.Message message;
        switch (this.variant) {
            case 0:
                int intValue = (Integer) obj;
                List list = (List) obj2;
                list.getClass();
                // list.get throws IndexOutOfBoundsException for an index outside the list.
                Object obj3 = list.get(intValue);
                List list2 = null;
                if (obj3 instanceof FlowEntity.Message) {
                    message = (FlowEntity.Message) obj3;
                } else {
                    message = null;
                }
                // An element that is not a message gives null instead of a list. For example,
                // index 1 of [a, m, b], with m a message, gives a new list [a, f(m), b] and leaves
                // the input unchanged.
                if (message != null) {
                    ArrayList updated = new ArrayList(list);
                    updated.set(intValue, this.function.invoke(message));
                    list2 = updated;
                }
                return list2;
            case 1:
                s_2 composer = (s_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Function1 function1 = this.function;
                    boolean changed = composer.g(function1);
                    Object rememberedValue = composer.K();
                    // The ActionInvoker is rebuilt only when g returns true for the function or
                    // the slot is empty, so the button keeps one click handler between calls.
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionInvoker(function1, 12);
                        composer.h0(rememberedValue);
                    }
                    z1_2.a((Function0) rememberedValue, null, false, TemplateComposablesKt.iconButtonContent, composer, 24576, 14);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                String key = (String) obj;
                Bundle bundle = (Bundle) obj2;
                key.getClass();
                bundle.getClass();
                // The string is only null-checked, and only the bundle reaches the function.
                this.function.invoke(bundle);
                return Unit.INSTANCE;
        }
    }
}
