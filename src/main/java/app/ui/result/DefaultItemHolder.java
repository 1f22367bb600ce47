/*
 * Shared static instance of AutomationListResult; the class adds no members.
 */
package app.ui.result;

public final class DefaultItemHolder extends AutomationListResult {

    public static final DefaultItemHolder instance = new DefaultItemHolder();
}
