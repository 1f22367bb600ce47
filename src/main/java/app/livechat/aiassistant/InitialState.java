/*
 * Assistant step shown before any result, recording whether shortening and lengthening are
 * offered. Two instances are equal exactly when both flags match, and the hash code and text form
 * use the same two flags.
 */
package app.livechat.aiassistant;

public final class InitialState extends AiAssistantComposables {
    public final boolean allowMakeShorter;
    public final boolean allowMakeLonger;

    public InitialState(boolean allowMakeShorter, boolean allowMakeLonger) {
        this.allowMakeShorter = allowMakeShorter;
        this.allowMakeLonger = allowMakeLonger;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialState)) {
            return false;
        }
        InitialState initial = (InitialState) other;
        if (this.allowMakeShorter != initial.allowMakeShorter) {
            return false;
        }
        return this.allowMakeLonger == initial.allowMakeLonger;
    }

    @Override
    public int hashCode() {
        // Combines the two flag hashes with 31. For example, (true, false) gives 1231 * 31 + 1237
        // = 39398.
        return (Boolean.hashCode(this.allowMakeShorter) * 31) + Boolean.hashCode(this.allowMakeLonger);
    }

    @Override
    public String toString() {
        return new StringBuilder("Initial(allowMakeShorter=").append(this.allowMakeShorter).append(", allowMakeLonger=").append(this.allowMakeLonger).append(')').toString();
    }
}
