/*
 * Callbacks for closing the view and for adding, removing or clearing keywords.
 */
package app.keywords2;

public interface KeywordActions {

    void dismiss();

    void addKeyword(String keyword);

    void removeKeyword(String keyword);

    void clearKeywords();
}
