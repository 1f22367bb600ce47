/*
 * Single-argument function whose behaviour is chosen by kind. The kinds cover string tests and
 * parsing, fragment type checks, resource and id lookups, a clipped canvas draw, and a switch of
 * list-loading state. Kinds 0 and 1 are the filter and parser that SessionPrefs uses for stored
 * timestamps. Any kind above 28 returns its argument unchanged.
 */
package app.inbox;

import androidx.fragment.app.Fragment;

import app.core2.PreferenceStore;
import app.database.DensityScope;
import app.database.NodeCoordinator;
import app.ui.misc.KeySelector;
import app.ui.model.HasId;
import app.audience.Loaded;
import app.audience.LoadState;
import app.audience.NextPageErrorState;
import app.audience.NextPageProgressState;
import app.audience.SegmentsState;
import animation.ColorSpecs;
import animation.LayoutState;
import ui.progress.ProgressState;
import trigger.TriggerType2;
import files.sort.SortField;
import draggable.DrawModifier;
import drawing.TransformHolder;
import automation.channelcard.ChannelHolder;
import search.SearchQueries;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ChannelIdResources;
import com.evrilin.data.api.dto.BotTimeZoneDto;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.main.MainFragment;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs;
import com.evrilin.ui.stories.pages.presentation.StoriesFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reporting.ErrorReporter2;
import graphics.AuthHeaders;

/**
 * The argument must match the type that the chosen kind casts to, or invoke throws
 * ClassCastException.
 */
public final class SwitchMapper implements Function1 {
    public final int kind;

    public SwitchMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        NextPageProgressState nextPageState = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // True only for non-empty text: "" gives false and "a" gives true.
            case 0:
                String str = (String) obj;
                if (str.length() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Throws NumberFormatException for non-numeric text, so callers filter empty pieces
            // with kind 0 first.
            case 1:
                return Long.valueOf(Long.parseLong((String) obj));
            case 2:
                return unit;
            // True only when the fragment is a ConversationFragment or a subclass of it.
            case 3:
                if (((Fragment) obj) instanceof ConversationFragment) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Clears the pending flag before invalidating the modifier, and always answers false.
            case 4:
                DrawModifier drawModifier = (DrawModifier) obj;
                drawModifier.pending = false;
                NodeCoordinator.invalidate(drawModifier);
                return Boolean.FALSE;
            case 5:
                return SearchQueries.parse((String) obj);
            case 6:
                return new KeySelector((SortField) obj, 4);
            case 7:
                // Draws content clipped to the area below y = 0, with the x range left unbounded.
                // The canvas state is saved first, and the finally block restores it even if
                // drawContent throws.
                DensityScope drawScope = (DensityScope) obj;
                PreferenceStore preferenceStore = drawScope.canvasScope.drawContext;
                // The size is read before save and handed to restoreCanvas afterwards.
                long savedState = preferenceStore.getSize();
                preferenceStore.getCanvas().save();
                try {
                    ((PreferenceStore) ((TransformHolder) preferenceStore.delegate).context).getCanvas().clipRect(-3.4028235E38F, 0.0F, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    drawScope.drawContent();
                    return unit;
                } finally {
                    AuthHeaders.restoreCanvas(preferenceStore, savedState);
                }
            case 8:
                return new ProgressState(new LayoutState((Float) obj, ColorSpecs.floatConverter, null, 12));
            // Yields 0 for empty text and 300 for any non-empty text.
            case 9:
                Object instance = SearchQueries.instance;
                if (((String) obj).length() < 1) {
                    return Long.valueOf(0);
                }
                return Long.valueOf(300);
            case 10:
                return com.braze.triggers.managers.a_2.a((File) obj);
            case 11:
                // True only for a StoriesFragment or a subclass of it.
                if (((Fragment) obj) instanceof StoriesFragment) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Kinds 12 to 16 map a channel id or trigger type to its resource or content value
            // without changing anything.
            case 12:
                return ChannelIdResources.getChannelStrokedIconRes((ChannelId) obj);
            case 13:
                return ChannelIdResources.getChannelNameRes((ChannelId) obj);
            case 14:
                return ((TriggerType2) obj).iconRes;
            case 15:
                return ((TriggerType2) obj).titleRes;
            case 16:
                return ((BotTimeZoneDto) obj).getContent();
            case 17:
                return unit;
            // Kinds 18 to 22 all run the same test: true only when the fragment is a MainFragment.
            case 18:
            case 22:
                if (((Fragment) obj) instanceof MainFragment) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 19:
                if (((Fragment) obj) instanceof MainFragment) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 20:
                if (((Fragment) obj) instanceof MainFragment) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 21:
                if (((Fragment) obj) instanceof MainFragment) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Returns LOADING for any argument.
            case 23:
                return LoadState.LOADING;
            // Starts loading the next page while keeping the items already shown. Both Loaded and
            // NextPageErrorState become a NextPageProgressState that carries the same items.
            case 24:
                SegmentsState segmentsState = (SegmentsState) obj;
                if (segmentsState instanceof Loaded) {
                    ArrayList loadedItems = ((Loaded) segmentsState).items;
                    nextPageState = new NextPageProgressState();
                    nextPageState.items = loadedItems;
                } else if (segmentsState instanceof NextPageErrorState) {
                    List errorItems = ((NextPageErrorState) segmentsState).items;
                    nextPageState = new NextPageProgressState();
                    nextPageState.items = errorItems;
                } else {
                    // Any other state is reported through illegalState; if that call returns, null
                    // is the result.
                    ErrorReporter2.illegalState(segmentsState, "Unexpected state ", " for loading next page");
                }
                return nextPageState;
            // Kinds 25 and 27 extract an id from the argument.
            case 25:
                return ((ChannelHolder) obj).getChannelId();
            case 26:
                return unit;
            case 27:
                HasId baseContract = (HasId) obj;
                return baseContract.getId();
            case 28:
                // True only for the Boolean variant of EditCufInitialVs.
                EditCufInitialVs editCufInitialVs = (EditCufInitialVs) obj;
                return Boolean.valueOf(editCufInitialVs instanceof EditCufInitialVs.Boolean);
            default:
                return obj;
        }
    }
}
