/*
 * Function1 that replaces a list-valued property of an immutable context or draft with the list
 * given at construction. It returns the input unchanged when the current list is already equal.
 * Modes 0 and 1 target SequencesContext.searchUsedIds, modes 2 and 3 target
 * TagsContext.searchUsedIds, and any other mode targets ContactDraft.tags. The replacement passes
 * through ListUtils.toList before copy$default is called.
 */
package app.ui.misc;

import com.evrilin.ui.profile.sequences.base.SequencesContext;
import app.tags.TagsContext;
import collections.ListUtils;
import drafts.ContactDraft;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListReplacer implements Function1 {
    public final int mode;
    public final List items;

    public ListReplacer(int mode, List list) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                SequencesContext ctx = (SequencesContext) obj;
                ctx.getClass();
                List updated = this.items;
                // The stored list is null-checked on every call, so a null list throws
                // NullPointerException before the context is touched.
                updated.getClass();
                SequencesContext sequencesContext = ctx;
                // List.equals compares elements in order: [a, b] against [b, a] counts as a change
                // and produces a copy, while equal elements held in a different List
                // implementation do not.
                if (!sequencesContext.searchUsedIds.equals(updated)) {
                    sequencesContext = SequencesContext.copy$default(sequencesContext, null, ListUtils.toList(updated), 1);
                }
                return sequencesContext;
            }
            case 1: {
                SequencesContext ctx = (SequencesContext) obj;
                ctx.getClass();
                List updated = this.items;
                updated.getClass();
                SequencesContext sequencesContext = ctx;
                if (!sequencesContext.searchUsedIds.equals(updated)) {
                    sequencesContext = SequencesContext.copy$default(sequencesContext, null, ListUtils.toList(updated), 1);
                }
                return sequencesContext;
            }
            case 2: {
                TagsContext ctx = (TagsContext) obj;
                ctx.getClass();
                List updated = this.items;
                updated.getClass();
                TagsContext tagsContext = ctx;
                if (!tagsContext.searchUsedIds.equals(updated)) {
                    tagsContext = TagsContext.copy$default(tagsContext, null, ListUtils.toList(updated), 1);
                }
                return tagsContext;
            }
            case 3: {
                TagsContext ctx = (TagsContext) obj;
                ctx.getClass();
                List updated = this.items;
                updated.getClass();
                TagsContext tagsContext = ctx;
                if (!tagsContext.searchUsedIds.equals(updated)) {
                    tagsContext = TagsContext.copy$default(tagsContext, null, ListUtils.toList(updated), 1);
                }
                return tagsContext;
            }
            default: {
                ContactDraft profile = (ContactDraft) obj;
                profile.getClass();
                List updated = this.items;
                updated.getClass();
                ContactDraft contactDraft = profile;
                // For drafts the comparison is against tags, and the new list goes in as the third
                // argument of copy$default.
                if (!contactDraft.tags.equals(updated)) {
                    contactDraft = ContactDraft.copy$default(contactDraft, null, null, ListUtils.toList(updated), 3);
                }
                return contactDraft;
            }
        }
    }
}
