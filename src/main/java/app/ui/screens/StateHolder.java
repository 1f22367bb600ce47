/*
 * Carries one EditorDependencies value as an implementation of ConversationChannelUnknownCreator.
 */
package app.ui.screens;

public final class StateHolder implements ConversationChannelUnknownCreator {
     public final EditorDependencies state;

     public StateHolder(EditorDependencies state) {
          this.state = state;
     }
}
