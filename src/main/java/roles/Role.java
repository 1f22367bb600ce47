/*
 * User roles, each with its API string and a flag for inbox access.
 */
package roles;

import ui.popup.RoleConverter;

public enum Role {
    Admin("administrator", true),
    Editor("editor", true),
    LiveChatAgent("livechat_agent", true),
    Viewer("viewer", false),
    Unknown("", false);

    public static final RoleConverter lookup = new RoleConverter(11);
    public final String apiName;
    /**
     * True for Admin, Editor and LiveChatAgent only.
     */
    public final boolean inboxEnabled;

    private Role(String apiName, boolean inboxEnabled) {
        this.apiName = apiName;
        this.inboxEnabled = inboxEnabled;
    }

    /**
     * Returns the API string instead of the constant name, so string conversion gives, for
     * example, "administrator" for Admin.
     */
    @Override
    public final String toString() {
        return this.apiName;
    }
}
