/*
 * Lazily builds an error message naming a sequence, or returns the sequence's lowercased name,
 * depending on the id.
 */
package app.bulk;

import com.evrilin.R;
import com.evrilin.data.api.dto.SequenceSpecDto;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import kotlin.jvm.functions.Function0;

public final class SequenceErrorMessage implements Function0 {
    // Selects which value is built.
    public final int id;
    public final SequenceSpecDto sequence;

    public SequenceErrorMessage(SequenceSpecDto sequenceSpecDto, int i) {
        this.id = i;
        this.sequence = sequenceSpecDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        SequenceSpecDto sequenceSpecDto = this.sequence;
        // Returns Object because ids 0 and 1 give a TextValue.Resource while every other id gives
        // a plain String.
        switch (i) {
            case 0:
                TextValue[] textValueArr = {TextViewBinder.charsFromText(sequenceSpecDto.getName())};
                // Id 0 uses the unsubscribe error string; id 1 below uses the subscribe error
                // string, each with the sequence name as its only argument.
                return new TextValue.Resource(R.string.bulk_action_unsubscribe_from_sequence_error, textValueArr, null, false, 12, null);
            case 1:
                TextValue[] textValueArr2 = {TextViewBinder.charsFromText(sequenceSpecDto.getName())};
                return new TextValue.Resource(R.string.bulk_action_subscribe_to_sequence_error, textValueArr2, null, false, 12, null);
            default:
                return sequenceSpecDto.getName().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
