/*
 * Declares an empty marker interface, which StateHolder implements.
 */
package app.ui.screens;

public interface ConversationChannelUnknownCreator {}
