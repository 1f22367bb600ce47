/*
 * Declares what a page can ask of its host: set the title and subtitle, clear, and dismiss.
 */
package callbacks;

public interface PageCallbacks {

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void clear();

    void dismiss();
}
