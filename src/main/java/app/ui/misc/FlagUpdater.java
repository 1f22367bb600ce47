/*
 * Function1 that sets one boolean on an immutable state object and returns the same instance when
 * nothing changes. The mode picks the state type. OwnedEntry (modes 0 and 2) and OwnedRecord (4
 * and 6) are rebuilt with the new owned flag and their existing sort option. SequencesContext (1
 * and 3), TagsContext (5 and 7) and ContactDraft (8) get a search state rebuilt through
 * ComposeSupport.withSearchTypeFlag. Any other mode updates ConversationDraft.enabled.
 */
package app.ui.misc;

import app.compose3.SearchState;
import app.connection.ComposeSupport;
import app.sequences2.OwnedEntry;
import com.evrilin.ui.profile.sequences.base.SequencesContext;
import app.tags.OwnedRecord;
import app.tags.TagsContext;
import drafts.ContactDraft;
import drafts.ConversationDraft;
import files.sort.SortOption;

import kotlin.jvm.functions.Function1;

public final class FlagUpdater implements Function1 {
    public final int mode;
    public final boolean enabled;

    public FlagUpdater(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                OwnedEntry entry = (OwnedEntry) obj;
                entry.getClass();
                SortOption sortOption = entry.sortOption;
                // Example: owned=false with enabled=true returns new OwnedEntry(true, sortOption),
                // while owned=true returns entry itself.
                return entry.owned != this.enabled ? new OwnedEntry(this.enabled, sortOption) : entry;
            }
            case 1: {
                SequencesContext ctx = (SequencesContext) obj;
                ctx.getClass();
                SearchState oldPlan = ctx.searchContext;
                // Equality, not identity, decides whether anything changed: if withSearchTypeFlag
                // returns an equal SearchState, the original context comes back and no copy is
                // made.
                SearchState newPlan = ComposeSupport.withSearchTypeFlag(oldPlan, this.enabled);
                return oldPlan.equals(newPlan) ? ctx : SequencesContext.copy$default(ctx, newPlan, null, 2);
            }
            case 2: {
                OwnedEntry entry = (OwnedEntry) obj;
                entry.getClass();
                SortOption sortOption = entry.sortOption;
                return entry.owned != this.enabled ? new OwnedEntry(this.enabled, sortOption) : entry;
            }
            case 3: {
                SequencesContext ctx = (SequencesContext) obj;
                ctx.getClass();
                SearchState oldPlan = ctx.searchContext;
                SearchState newPlan = ComposeSupport.withSearchTypeFlag(oldPlan, this.enabled);
                return oldPlan.equals(newPlan) ? ctx : SequencesContext.copy$default(ctx, newPlan, null, 2);
            }
            case 4: {
                OwnedRecord entry = (OwnedRecord) obj;
                entry.getClass();
                SortOption sortOption = entry.sortOption;
                return entry.owned != this.enabled ? new OwnedRecord(this.enabled, sortOption) : entry;
            }
            case 5: {
                TagsContext ctx = (TagsContext) obj;
                ctx.getClass();
                SearchState oldPlan = ctx.searchContext;
                SearchState newPlan = ComposeSupport.withSearchTypeFlag(oldPlan, this.enabled);
                return oldPlan.equals(newPlan) ? ctx : TagsContext.copy$default(ctx, newPlan, null, 2);
            }
            case 6: {
                OwnedRecord entry = (OwnedRecord) obj;
                entry.getClass();
                SortOption sortOption = entry.sortOption;
                return entry.owned != this.enabled ? new OwnedRecord(this.enabled, sortOption) : entry;
            }
            case 7: {
                TagsContext ctx = (TagsContext) obj;
                ctx.getClass();
                SearchState oldPlan = ctx.searchContext;
                SearchState newPlan = ComposeSupport.withSearchTypeFlag(oldPlan, this.enabled);
                return oldPlan.equals(newPlan) ? ctx : TagsContext.copy$default(ctx, newPlan, null, 2);
            }
            case 8: {
                ContactDraft plan = (ContactDraft) obj;
                plan.getClass();
                SearchState oldPlan = plan.searchType;
                SearchState newPlan = ComposeSupport.withSearchTypeFlag(oldPlan, this.enabled);
                // ContactDraft keeps its search state in searchType rather than searchContext, and
                // the new value goes in as the second argument of copy$default.
                return oldPlan.equals(newPlan) ? plan : ContactDraft.copy$default(plan, null, newPlan, null, 5);
            }
            default: {
                ConversationDraft draft = (ConversationDraft) obj;
                draft.getClass();
                // The default branch compares the enabled field directly, with no SearchState
                // involved.
                return draft.enabled != this.enabled ? ConversationDraft.copy$default(draft, null, this.enabled, null, 5) : draft;
            }
        }
    }
}
