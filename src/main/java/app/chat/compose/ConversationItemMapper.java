package app.chat.compose;

import app.collections.ListUtils;
import app.strings.StringConcat;
import app.ui.model.HasId;
import app.util.TrackedArrayList;

import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo;
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo;

import kotlin.jvm.functions.Function1;

import waveform.WaveformBarState;

// Maps a list index to an item key; caseIndex selects which list type is keyed.
public final class ConversationItemMapper implements Function1 {

    public final int caseIndex;
    public final TrackedArrayList items;

    public ConversationItemMapper(TrackedArrayList items, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be an Integer list position.
        int index = (Integer) obj;

        switch (this.caseIndex) {
            case 0: {
                // Only case 0 tolerates a position past the end, or an item without
                // an id. It falls back to a key built from "stub-" and the index.
                ConversationList item = (ConversationList) ListUtils.getOrNull(index, this.items);
                if (item != null) {
                    String convId = item.getId();
                    if (convId != null) return convId;
                }
                return StringConcat.concatInt(index, "stub-");
            }
            case 1: {
                // Cases 1 to 4 use get(), which throws IndexOutOfBoundsException on a bad
                // position.
                WaveformBarState state = (WaveformBarState) this.items.get(index);
                return state.timestamp;
            }
            case 2: {
                RecentLocationBo bo = (RecentLocationBo) this.items.get(index);
                return bo.getCoordinates();
            }
            case 3: {
                LocationSuggestionBo bo = (LocationSuggestionBo) this.items.get(index);
                return bo.getPlaceId();
            }
            case 4: {
                HasId item = (HasId) this.items.get(index);
                return item.getId();
            }
            default: {
                // Keys by element class, so all items of the same class share one key.
                return this.items.get(index).getClass();
            }
        }
    }
}
