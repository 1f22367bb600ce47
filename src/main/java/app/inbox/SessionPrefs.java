/*
 * Session values kept in a PreferenceStore: the user id, the token, the last active page, page ids
 * that have already seen the home paywall, and a list of foreground timestamps. Strings are read
 * through the store's getString. The string set is read straight from the SharedPreferences behind
 * the store's delegate. beginEditor, commitEditor and clearEditor manage a per-thread batch
 * editor. They are meant to be called in the order begin, then commit or clear, on the same
 * thread.
 */
package app.inbox;

import android.content.SharedPreferences;

import app.core2.PreferenceStore;

import collections.CollectionUtils;
import collections.IterableUtils;

import com.evrilin.domain.entity.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

import prefs.PreferenceProperty;

import text.ConvertFunction;
import text.RangeSequence;
import text.TextSplitter;

public final class SessionPrefs implements SessionStore {
    public final PreferenceStore storage;

    public SessionPrefs(PreferenceStore storage) {
        this.storage = storage;
    }

    /** The store this session reads and writes (UserPreferenceCollector reads its keys through it). */
    public final PreferenceStore getStorage() {
        return this.storage;
    }

    public final String getMyId() {
        return this.storage.getString("my_id");
    }

    public final String getToken() {
        return this.storage.getString("token");
    }

    /**
     * Returns null when the key is absent, so callers must handle a missing page.
     */
    public final Page.Id getLastActivePageId() {
        String pageId = this.storage.getString("last_active_page_id");
        return pageId != null ? new Page.Id(pageId) : null;
    }

    /**
     * Reads a string set under home_paywall_shown_page_ids, with EmptySet as the default. A
     * missing key gives an empty result, and each stored id is wrapped in a Page.Id.
     */
    public final Set getHomePaywallShownPageIds() {
        SharedPreferences preferences = (SharedPreferences) ((PreferenceProperty) this.storage.delegate).getValue();
        Set empty = EmptySet.INSTANCE;
        Set<String> stringSet = preferences.getStringSet("home_paywall_shown_page_ids", empty);
        Iterable pageIds = (Iterable) (stringSet != null ? CollectionUtils.toSet((Iterable) stringSet) : empty);
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(pageIds, 10));
        for (String id : (Iterable<String>) pageIds) {
            arrayList.add(new Page.Id(id));
        }
        return CollectionUtils.toSet(arrayList);
    }

    public final void beginEditor() {
        EditorHolder editorHolder = (EditorHolder) ((EditorThreadLocal) this.storage.editorHolder).get();
        // Opens a fresh editor when none is open; keeps an already open one and its pending changes.
        if (editorHolder != null && editorHolder.editor == null) {
            editorHolder.editor = ((SharedPreferences) ((PreferenceProperty) editorHolder.storage.delegate).getValue()).edit();
        }
    }

    /**
     * Commits synchronously on the calling thread and ignores the boolean result. The editor is
     * then dropped, so the next beginEditor opens a fresh one.
     */
    public final void commitEditor() {
        EditorHolder editorHolder = (EditorHolder) ((EditorThreadLocal) this.storage.editorHolder).get();
        if (editorHolder != null) {
            SharedPreferences.Editor editor = editorHolder.editor;
            if (editor != null) {
                editor.commit();
            }
            // The reset runs even when no editor was open, so a repeated commit does nothing.
            editorHolder.editor = null;
        }
    }

    /**
     * Discards pending changes without writing them: the editor is dropped and commit is never
     * called.
     */
    public final void clearEditor() {
        EditorHolder editorHolder = (EditorHolder) ((EditorThreadLocal) this.storage.editorHolder).get();
        if (editorHolder != null) {
            editorHolder.editor = null;
        }
    }

    /**
     * Parses colon-separated longs. For example, "100:250" gives [100, 250], and an absent key is
     * read as empty text. A piece that is not a number makes Long.parseLong throw
     * NumberFormatException.
     */
    public final List<Long> getForegroundTimestamps() {
        String stored = this.storage.getString("fg_timestamps");
        if (stored == null) {
            stored = "";
        }
        RangeSequence ranges = TextSplitter.splitRanges(stored, new String[]{":"}, 0);
        ConvertFunction toSubstring = new ConvertFunction(stored, 1);
        // SwitchMapper kind 0 keeps only non-empty pieces, so "5::7" still gives [5, 7].
        FilteringSequence nonEmpty = SequencesKt.c0(new TransformingSequence<>(ranges, toSubstring), new SwitchMapper(0));
        SwitchMapper toLong = new SwitchMapper(1);
        return SequencesKt.h0(new TransformingSequence<>(nonEmpty, toLong));
    }

    /**
     * Writes the list in the colon-separated form that getForegroundTimestamps parses, so [5, 7]
     * is stored as "5:7". The list goes through takeAtMost(10, …) first.
     */
    public final void saveForegroundTimestamps(ArrayList list) {
        String joined = CollectionUtils.joinToString((Iterable) CollectionUtils.takeAtMost(10, list), ":", null, null, null, 62);
        PreferenceStore preferenceStore = this.storage;
        preferenceStore.putString("fg_timestamps", joined);
    }
}
