/*
 * Four actions the field search holder exposes, implemented by SearchStateHolder.
 */
package app.fieldselect;

public interface SearchActions {
    void dispose();

    void openField(String id);

    void selectTab(int index);

    void setQuery(String query);
}
