/*
 * Caches LabelPage objects by string page id and creates a missing page through the page loader
 * when get is called. Because removeEldestEntry lets the map exceed one entry only until a put
 * finishes, each newly stored page evicts the previous one. The other lookup and removal overrides
 * check key and value types up front and return null, false or the default for a wrong type
 * without touching the map.
 */
package app.livechat;

import app.conversation.LabelInteractorFactory;

import app.labels.LabelPage;
import app.labels.PageLoader;

import com.evrilin.domain.entity.Page;

import java.util.LinkedHashMap;
import java.util.Map;

// Creates label pages on demand and keeps only the most recent one
public final class PageLruCache extends LinkedHashMap {

    public final PageLoader pageLoader;

    public PageLruCache(PageLoader pageLoader) {
        // Initial capacity 1 and insertion order; with at most one entry the ordering mode has no
        // effect.
        super(1, 0.75f, false);
        this.pageLoader = pageLoader;
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String pageId = (String) key;
        LabelPage value = (LabelPage) super.get(pageId);
        if (value == null) {
            Page.Id id = new Page.Id(pageId);
            // The loader must be a LabelInteractorFactory; any other PageLoader fails this cast
            // with ClassCastException.
            value = ((LabelInteractorFactory) this.pageLoader).create(id);
            // Storing runs removeEldestEntry, so getting "b" after "a" evicts "a", and a later
            // get("a") builds a new page instead of returning the old one.
            put(pageId, value);
        }
        return value;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Becomes true once a put brings the size to 2, so the map settles back to one page.
        return super.size() > 1;
    }

    @Override
    public final boolean containsKey(Object key) {
        boolean containsKey;
        if (!(key instanceof String)) {
            containsKey = false;
        } else {
            containsKey = super.containsKey((String) key);
        }
        return containsKey;
    }

    @Override
    public final boolean containsValue(Object value) {
        boolean containsValue;
        if (!(value instanceof LabelPage)) {
            containsValue = false;
        } else {
            containsValue = super.containsValue((LabelPage) value);
        }
        return containsValue;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        LabelPage labelPage;
        if (!(key instanceof String)) {
            return defaultValue;
        } else {
            // Unlike get, this never creates a page: a missing id returns the supplied default.
            labelPage = (LabelPage) super.getOrDefault((String) key, (LabelPage) defaultValue);
        }
        return labelPage;
    }

    @Override
    public final Object remove(Object key) {
        LabelPage page;
        if (!(key instanceof String)) {
            page = null;
        } else {
            page = (LabelPage) super.remove((String) key);
        }
        return page;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        boolean remove;
        if (!(key instanceof String)) {
            remove = false;
        } else if (!(value instanceof LabelPage)) {
            remove = false;
        } else {
            remove = super.remove((String) key, (LabelPage) value);
        }
        return remove;
    }
}
