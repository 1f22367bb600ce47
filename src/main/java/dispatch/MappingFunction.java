/*
 * Bundles many unrelated one-argument conversions into one Function1, and kind picks which one
 * invoke applies. The branches cover string splitting, view-model creation and lookup, mapping of
 * scheduled-message, snippet and flow responses, fragment type checks, view sizing and fixed state
 * values. Each branch casts the argument to the type it expects, so pairing a kind with the wrong
 * argument fails with a ClassCastException.
 */
package dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x0_2;

import actions.ListFragmentAction;

import app.automation.card.AutomationCardItem;

import collections.CollectionUtils;
import collections.ListUtils;

import com.evrilin.data.api.dto.ProfileWrapperDto;
import com.evrilin.data.api.dto.ScheduledMessageDto;
import com.evrilin.data.api.dto.ScheduledMessageResponseDto;
import com.evrilin.data.api.dto.ScheduledMessagesResponseDto;
import com.evrilin.data.api.dto.SnippetDto;
import com.evrilin.data.api.dto.SnippetsDto;
import com.evrilin.data.api.dto.flow.FlowDataResponseDto;
import com.evrilin.data.api.dto.starters.ConversationStarterCreateFlowResponseDto;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.domain.entity.SnippetMapper;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.profile.base.domain.bo.CufBo;

import comparators.ChannelOrderComparator;

import concurrency.DispatcherElement;

import drawing.DrawConstants;
import drawing.RenderTarget;

import entries.DataViewModel;
import collections.ListEntry;

import app.flow5.IdleStates;
import flow.QueryInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import app.scheduledmessage.mapping.ScheduledMessageMapper;

import app.ui.misc.KeySelector;

import search.SearchQuery;

import files.sort.SortField;

import status.ConnectedStatus;

import app.collections.StoreViewModel;

import text.StringUtils2;

import typedmap.ViewModelExtras;

import com.evrilin.android.ex.ViewExKt;

import widgets.CheckableView;

/**
 * Function1 whose mapping is picked by {@code kind}.
 */

public final class MappingFunction implements Function1
{
    /**
     * Set once by the caller, so an instance always performs the same mapping.
     */
    public final int kind;

    public MappingFunction(int kind)
    {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg)
    {
        switch (kind) {
            case 0: {
                final String name = (String) arg;
                return StringUtils2.beforeChar(' ', name);
            }
            case 1: {
                final ViewModelExtras extras = (ViewModelExtras) arg;
                // The extras go through x0_2.c, and its result is wrapped in a new StoreViewModel.
                final Object m = new StoreViewModel(x0_2.c(extras));
                return m;
            }
            case 2: {
                {
                    final var entry = (ListEntry) arg;
                    final DataViewModel model = entry.model;
                    // Returns the model only when its source id matches the entry's key id; a
                    // missing model yields null, as does a mismatch such as sourceId 4 with key id
                    // 5.
                    if (model == null || model.source.sourceId != entry.key.id)
                        return null;
                    return model;
                }
            }
            case 3: {
                {
                    final var entry = (ListEntry) arg;
                    final DataViewModel model = entry.model;
                    // Kind 3 repeats kind 2's check exactly.
                    if (model == null || model.source.sourceId != entry.key.id)
                        return null;
                    return model;
                }
            }
            case 4: {
                {
                    final var entry = (ListEntry) arg;
                    // Returns only the key's id, without looking at the model.
                    return entry.key.id;
                }
            }
            case 5: {
                {
                    final var element = (CoroutineContext.Element) arg;
                    // Only a DispatcherElement passes through; any other context element maps to
                    // null.
                    return element instanceof DispatcherElement
                            ? (DispatcherElement) element
                            : null;
                }
            }
            case 6: {
                final var response = (ScheduledMessageResponseDto) arg;
                // Unwraps the single message and maps it to a business object; kind 8 does the
                // same.
                return ScheduledMessageMapper.toScheduledMessageBo(response.getMessage());
            }
            case 7: {
                {
                    final var response = (ScheduledMessagesResponseDto) arg;
                    final Iterable messages = (Iterable) response.getMessages();
                    // The capacity comes from CollectionUtils.sizeOrDefault with 10 as its second
                    // argument; it affects only allocation, not the result.
                    final ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(messages, 10));
                    // Mapping keeps the response's order, and an empty message list gives an empty
                    // result.
                    for (Object item : messages) {
                        final ScheduledMessageDto dto = (ScheduledMessageDto) item;
                        final Object message = ScheduledMessageMapper.toScheduledMessageBo(dto);
                        mapped.add(message);
                    }
                    final List result = (List) mapped;
                    return result;
                }
            }
            case 8: {
                final var response = (ScheduledMessageResponseDto) arg;
                return ScheduledMessageMapper.toScheduledMessageBo(response.getMessage());
            }
            case 9: {
                final View view = (CheckableView) arg;
                // Width -2 is FrameLayout's WRAP_CONTENT; the height is 32 dp converted to pixels
                // for this view.
                final Object layoutParams = new FrameLayout.LayoutParams(-2, ViewExKt.dip2px(view, 32));
                view.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                return Unit.INSTANCE;
            }
            case 10: {
                // Kinds 10, 11 and 12 all return a boxed Boolean telling whether the fragment is a
                // ConversationFragment.
                return ((Fragment) arg) instanceof ConversationFragment;
            }
            case 11: {
                return ((Fragment) arg) instanceof ConversationFragment;
            }
            case 12: {
                return ((Fragment) arg) instanceof ConversationFragment;
            }
            case 13: {
                final var queryInfo = (QueryInfo) arg;
                // Builds the action from the query string inside the QueryInfo; kind 20 and the
                // default branch build it from a plain string or a SearchQuery.
                return ListFragmentAction.create(queryInfo.query);
            }
            case 14: {
                // Kinds 14 and 15 ignore the argument and return a fixed state.
                return IdleStates.IDLE;
            }
            case 15: {
                return IdleStates.LOADING;
            }
            case 16: {
                final var values = (Object[]) arg;
                // Each element is cast to ConnectedStatus, so a wrong element type fails at this
                // point; an empty array gives an empty list.
                final ArrayList statuses = new ArrayList(values.length);
                for (Object value : values) {
                    final Object status = (ConnectedStatus) value;
                    statuses.add(status);
                }
                return statuses;
            }
            case 17: {
                // Unboxing and reboxing returns the same number, and a null argument throws a
                // NullPointerException.
                final int recordsPerPage = ((Integer) arg).intValue();
                return Integer.valueOf(recordsPerPage);
            }
            case 18: {
                final var target = (RenderTarget) arg;
                // Renders the target with 0 as the second argument and returns Unit.
                DrawConstants.render(target, 0);
                return Unit.INSTANCE;
            }
            case 19: {
                final var field = (SortField) arg;
                // Wraps the sort field in a KeySelector with 0 as its second argument.
                return new KeySelector(field, 0);
            }
            case 20: {
                final var value = (String) arg;
                return ListFragmentAction.create(value);
            }
            case 21: {
                final var response = (SnippetsDto) arg;
                final Iterable snippets = (Iterable) response.getSnippets();
                final ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(snippets, 10));
                for (Object item : snippets) {
                    final SnippetDto dto = (SnippetDto) item;
                    final Object snippet = SnippetMapper.toSnippetBo(dto);
                    mapped.add(snippet);
                }
                // The mapped snippets are then ordered by ListUtils.sortWith, using a
                // ChannelOrderComparator built with 5.
                return ListUtils.sortWith(new ChannelOrderComparator(5), mapped);
            }
            case 22: {
                final var cuf = (CufBo) arg;
                // Kinds 22 and 23 only read one property of their argument.
                return cuf.getId();
            }
            case 23: {
                final var wrapper = (ProfileWrapperDto) arg;
                return wrapper.getProfile();
            }
            case 24: {
                final var content = (FlowEntity.Content) arg;
                // Takes the first message of the content's data through ListUtils.firstItem and
                // casts it to FlowEntity.Message.
                return (FlowEntity.Message) ListUtils.firstItem(content.getData().getMessages());
            }
            case 25: {
                final var response = (FlowDataResponseDto) arg;
                // Kinds 25 and 27 are identical, and kind 26 reads the same flow property from a
                // conversation-starter response.
                return response.getFlow();
            }
            case 26: {
                final var response = (ConversationStarterCreateFlowResponseDto) arg;
                return response.getFlow();
            }
            case 27: {
                final var response = (FlowDataResponseDto) arg;
                return response.getFlow();
            }
            case 28: {
                final var item = (AutomationCardItem) arg;
                // Returns only the card item's id.
                return item.id;
            }
            default: {
                final var searchQuery = (SearchQuery) arg;
                // Any kind outside 0 to 28, negatives included, lands here and expects a
                // SearchQuery.
                return ListFragmentAction.create(searchQuery.query);
            }
        }
    }

}
