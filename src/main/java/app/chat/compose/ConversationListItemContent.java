/*
 * Composes one lazy-list item for the index it receives, with caseIndex choosing the list. Case 0
 * shows an alias banner for a conversation list entry, case 1 a selectable story row, and any
 * other value a location suggestion row. In case 1 and the default, the per-item click callback is
 * remembered in the composer and rebuilt only when its inputs change, and the whole body is
 * skipped when the composer reports nothing relevant changed. One instance shares its items list
 * and function across every index it composes.
 */
package app.chat.compose;

import addresssearch.AddressSearchComposablesKt;

import app.arrangement.ArrangementSpacing;
import app.arrangement.SpacedAlignment;
import app.automations.storyreplies.InstagramStoryItemVs;
import app.automations.storyreplies.StoryChoiceRows;
import app.automations.storyreplies.StorySelectAction;
import app.callbacks.Composer;
import app.collections.ListUtils;
import app.conversation2.AiEnableBannerViewModel;
import app.conversation2.ConversationAliasBanner;
import app.conversationlist.ConversationAlias;
import app.norsania.DispatchThunk;
import app.lazylayout.ColumnReceiver;
import app.util.TrackedArrayList;

import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import lambdas.ItemScope;

// Lazy-list item content; caseIndex selects which list's item is composed.
public final class ConversationListItemContent implements Function4 {

    public final int caseIndex;
    public final TrackedArrayList items;
    /**
     * In case 0 this function maps a ConversationAlias to an AiEnableBannerViewModel rather than
     * handling a click. In the other cases it is captured by the remembered action.
     */
    public final Function1 onItemClick;

    public ConversationListItemContent(TrackedArrayList items, Function1 onItemClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (this.caseIndex) {
            case 0: {
                ColumnReceiver columnReceiver = (ColumnReceiver) arg1;
                int index = (Integer) arg2;
                Composer composer = (Composer) arg3;
                ((Integer) arg4).getClass();

                columnReceiver.getClass();

                // getOrNull tolerates an index past the end; nothing is rendered then, but an
                // empty group is still opened and closed.
                ConversationList item = (ConversationList) ListUtils.getOrNull(index, this.items);
                if (item == null) {
                    // The two branches open groups with different keys, so the composer keeps an
                    // empty slot and a rendered banner apart. endGroup below closes whichever
                    // group was opened.
                    composer.startReplaceableGroup(1367660822);
                } else {
                    composer.startReplaceableGroup(1367660823);
                    ConversationAlias alias = item.alias;
                    AiEnableBannerViewModel vm = (AiEnableBannerViewModel) this.onItemClick.invoke(alias);
                    ConversationAliasBanner.render(null, vm, composer, 0);
                }
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope scope = (ItemScope) arg1;
                int index = (Integer) arg2;
                Composer composer = (Composer) arg3;
                int flags = (Integer) arg4;

                scope.getClass();

                int combinedFlags = flags;
                // When bits 0x30 are clear, the caller has not said whether the index changed, so
                // the composer is asked: 32 marks it changed, 16 unchanged. For example, flags
                // 0x80 with an unchanged index gives 0x90, and 0x90 & 0x91 is 144, so the body may
                // be skipped.
                if ((flags & 0x30) == 0) {
                    combinedFlags |= composer.changed(index) ? 32 : 16;
                }
                boolean shouldComposeOptimized = (combinedFlags & 0x91) != 144;
                boolean updatedFlags = composer.shouldExecute(combinedFlags & 1, shouldComposeOptimized);
                if (updatedFlags) {
                    Modifier2 paddingModifier = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.Default, 4);
                    // Each of the three fields comes from its own get(index), so the list must
                    // keep that element in place across these reads.
                    long timestamp = ((InstagramStoryItemVs) this.items.get(index)).timestamp;
                    String imageUrl = ((InstagramStoryItemVs) this.items.get(index)).imageUrl;
                    boolean isSelected = ((InstagramStoryItemVs) this.items.get(index)).isSelected;
                    Function1 onItemClick = this.onItemClick;
                    boolean changed1 = composer.changed(onItemClick);
                    boolean changed2 = composer.changed(this.items);
                    // Bits 0x70 equal to 32 mean the index changed, which forces a new remembered
                    // action even when the list and callback are unchanged.
                    boolean indexChanged = (combinedFlags & 0x70) == 32;

                    Object lambda = composer.rememberedValue();
                    // Single | evaluates every changed check each time, keeping the composer's
                    // comparison slots in step.
                    if (changed1 | changed2 | indexChanged || lambda == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The action captures the index, list and callback, so it has to be
                        // rebuilt whenever any of them changes, or it would act on a stale item.
                        lambda = new StorySelectAction(index, 0, this.items, onItemClick);
                        composer.updateRememberedValue(lambda);
                    }
                    StoryChoiceRows.StoryChoiceRow(paddingModifier, timestamp, imageUrl, isSelected, (Function0) lambda, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 lazyItemScope = (androidx.compose.foundation.lazy.a_2) arg1;
                int index = (Integer) arg2;
                Composer composer = (Composer) arg3;
                int flags = (Integer) arg4;

                lazyItemScope.getClass();
                int combinedFlags = flags;
                // Same index-change handling as case 1.
                if ((flags & 0x30) == 0) {
                    combinedFlags |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(combinedFlags & 1, (combinedFlags & 0x91) != 144)) {
                    LocationSuggestionBo suggestion = (LocationSuggestionBo) this.items.get(index);
                    SpacedAlignment spacing = ArrangementSpacing.spacedBy(12);
                    Modifier2 spacedModifier = com.google.android.gms.internal.measurement.h5_2.r(ModifierCompanion.Default, spacing);
                    Function1 onItemClick = this.onItemClick;
                    boolean changed1 = composer.changed(onItemClick);
                    // changedInstance compares the suggestion by identity, so an equal but
                    // distinct object still rebuilds the callback.
                    boolean changed2 = composer.changedInstance(suggestion);
                    Object lambda = composer.rememberedValue();
                    if (changed1 | changed2 || lambda == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        lambda = new DispatchThunk(25, onItemClick, suggestion);
                        composer.updateRememberedValue(lambda);
                    }
                    AddressSearchComposablesKt.LocationSuggestionItem(spacedModifier, suggestion, (Function0) lambda, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
