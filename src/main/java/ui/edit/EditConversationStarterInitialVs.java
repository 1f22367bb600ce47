/*
 * Immutable pair of input text and label text, with equality, hash and string form built from both
 * fields.
 */
package ui.edit;

import com.evrilin.design.value.TextValue;

public final class EditConversationStarterInitialVs {
    public final TextValue textInput;
    public final TextValue textLabel;

    public EditConversationStarterInitialVs(TextValue textInput, TextValue textLabel) {
        this.textInput = textInput;
        this.textLabel = textLabel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EditConversationStarterInitialVs) {
                EditConversationStarterInitialVs other = (EditConversationStarterInitialVs)o;
                // equals is called directly on this object's fields, so both must be non-null for
                // the comparison to run.
                if (this.textInput.equals(other.textInput) && this.textLabel.equals(other.textLabel)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the input hash plus the label hash, e.g. hashes 2 and 5 give 67.
        return this.textLabel.hashCode() + (31 * this.textInput.hashCode());
    }

    @Override
    public final String toString() {
        // The output has the form EditConversationStarterInitialVs(textInput=…, textLabel=…),
        // using each value's own string form.
        StringBuilder sb = new StringBuilder("EditConversationStarterInitialVs(textInput=");
        sb.append(this.textInput);
        sb.append(", textLabel=");
        sb.append(this.textLabel);
        sb.append(")");
        return sb.toString();
    }
}
