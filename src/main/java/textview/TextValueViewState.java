/*
 * Holds one TextValue as a list item for TextValueRenderer, with equality and hash based only on
 * that value.
 */
package textview;

import com.evrilin.design.value.TextValue;

import app.ui.result.PayloadItem;

public final class TextValueViewState implements PayloadItem {
    public final TextValue value;

    public TextValueViewState(TextValue textValue) {
        this.value = textValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // value is expected to be non-null, because equals and hashCode call it directly and
            // the constructor does not check it.
            return (obj instanceof TextValueViewState) && this.value.equals(((TextValueViewState) obj).value);
        }
        return true;
    }

    @Override
    public final Object getPayload() {
        throw null;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "TextVs(payload=null, value=" + this.value + ")";
    }
}
