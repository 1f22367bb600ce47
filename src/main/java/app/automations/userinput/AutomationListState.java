/*
 * Immutable view state that pairs the current directory with its loaded content and compares by
 * value. copy builds a changed instance in which each mask bit keeps the old field instead of the
 * argument. equals, hashCode and toString all cover both fields.
 */
package app.automations.userinput;

import app.messaging.ContentBase;

public final class AutomationListState {
    public final ContentBase content;
    public final Directory directory;

    public AutomationListState(
          Directory directory, ContentBase content) {
        this.directory = directory;
        this.content = content;
    }

    // Bit 1 of mask keeps the current directory, bit 2 keeps the current content
    public static AutomationListState copy(AutomationListState state, Folder directory, ContentBase content, int mask) {
        Directory newDirectory = directory;
        if ((mask & 1) != 0) {
            newDirectory = state.directory;
        }
        if ((mask & 2) != 0) {
            content = state.content;
        }
        // Content is required: a null that arrives here, from a null argument with bit 2 clear,
        // throws NullPointerException. The directory is not checked. For example, copy(s, null, c,
        // 1) keeps s.directory and takes c.
        content.getClass();
        return new AutomationListState(newDirectory, content);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            if (obj instanceof AutomationListState) {
                AutomationListState other = (AutomationListState) obj;
                result = this.directory.equals(other.directory) && this.content.equals(other.content);
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as 31 times the directory hash plus the content hash, consistent with
        // equals comparing both fields.
        return this.content.hashCode() + (this.directory.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AutomationListVs(directory=" + this.directory + ", content=" + this.content + ")";
    }
}
