/*
 * Defers one JSON read until it is invoked, by holding a function, a JsonReader and a selector.
 * invoke() turns the selector into a call to one static reader method in WhatsappListJsonReader or
 * WhatsappTemplateJsonReader, passing along the stored function and reader unchanged. Selectors 0
 * to 3 go to the list readers, 4 to 8 go to the template readers, and every other value goes to
 * readComponentsValue.
 */
package com.evrilin.data.api.adapter.message.out;

import com.squareup.moshi.JsonReader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyJsonReadCall implements Function0<Object> {
    public final Function1 function;
    public final JsonReader reader;
    /**
     * Fixed at construction, so each instance always runs the same reader method.
     */
    public final int selector;

    /**
     * Nothing is read here; the reader is only touched when invoke() runs.
     */
    public LazyJsonReadCall(Function1 function, JsonReader jsonReader, int i) {
        this.selector = i;
        this.function = function;
        this.reader = jsonReader;
    }

    // The selector picks which reader method runs when the call is invoked.
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return WhatsappListJsonReader.readHeaderBlock(this.function, this.reader);
            case 1:
                return WhatsappListJsonReader.readBodyText(this.function, this.reader);
            case 2:
                return WhatsappListJsonReader.readFooterText(this.function, this.reader);
            case 3:
                return WhatsappListJsonReader.readButtonText(this.function, this.reader);
            case 4:
                return WhatsappTemplateJsonReader.readNameValue(this.function, this.reader);
            case 5:
                return WhatsappTemplateJsonReader.readNameHumanValue(this.function, this.reader);
            case 6:
                return WhatsappTemplateJsonReader.readHeaderValue(this.function, this.reader);
            case 7:
                return WhatsappTemplateJsonReader.readBodyValue(this.function, this.reader);
            case 8:
                return WhatsappTemplateJsonReader.readExampleValue(this.function, this.reader);
            // Any value outside 0 to 8, negatives included, lands here, so a mistyped selector
            // quietly reads components rather than failing.
            default:
                return WhatsappTemplateJsonReader.readComponentsValue(this.function, this.reader);
        }
    }
}
