/*
 * Base type for a filter category: a title, a count that may be null, and a subclass-defined
 * FilterOption returned from resolveAction.
 */
package app.livechat.filter2;

public abstract class FilterCategory {
    public final String title;
    public final Integer count;

    public FilterCategory(String str, Integer num) {
        this.title = str;
        this.count = num;
    }

    public Integer getCount() {
        return this.count;
    }

    public String getTitle() {
        return this.title;
    }

    public abstract FilterOption resolveAction();
}
