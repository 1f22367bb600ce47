/*
 * Lists three composer entry points, each carrying a fixed snake_case string in value.
 */
package app.livechat.conversation;

public enum ComposerEntryPoint {
    SEND_FLOW("send_flow"),
    SNIPPET_FROM_MESSAGE("snippet_from_message"),
    CHAT_BOX_BANNER("chat_box_banner");

    public final String value;

    private ComposerEntryPoint(String str) {
        this.value = str;
    }

}
