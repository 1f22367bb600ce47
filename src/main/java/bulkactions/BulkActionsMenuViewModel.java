/*
 * Supplies the fixed bulk-actions menu and a channel for one-off navigation events. The
 * constructor builds seven items, each pairing a text resource and an icon with the
 * BulkActionsMenuResult that identifies the choice, stores them in order, and wraps the list in an
 * observable holder. post and getLiveData both go through the same EventChannel, so anything
 * posted reaches observers of that channel's combined stream.
 */
package bulkactions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.j0_2;

import app.channels.events.Action2;
import app.collections2.AppUtils;
import app.livedata.EventChannel;
import app.livedata.EventSink;

import com.evrilin.R;
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult;

import java.util.List;

public final class BulkActionsMenuViewModel extends ViewModel implements EventSink {

    public String value;
    /**
     * Carries events sent through post; getLiveData exposes its combined stream.
     */
    public final EventChannel navigationHandler;
    /**
     * Holds the items in display order: three add or set actions, three remove or clear actions,
     * then unsubscribe.
     */
    public final List<TextWithIconItemVs> menuItemList;
    /**
     * mutableMenuItems and menuItems refer to the same holder object, so a change made through one
     * is seen through the other.
     */
    public final j0_2 mutableMenuItems;
    public final j0_2 menuItems;


    /**
     * Every item is built the same way: a formatted string resource with no format arguments, an
     * icon resource and a result value. The trailing int changes with which optional arguments are
     * given: 429 for plain items, 425 where a decoration is passed, 397 where a colour is passed.
     */
    public BulkActionsMenuViewModel() {
        TextValue.Resource titleTag = TextViewBinder.formatResource(R.string.menu_item_add_tag, new Object[0], null, 6);
        ImageValue.Resource tagIcon = ImageValues.resource(R.drawable.ic_add_tag, null, 3);
        TextWithIconItemVs addTagVs = new TextWithIconItemVs(null, BulkActionsMenuResult.ADD_TAG, null, null, titleTag, null, tagIcon, null, false, 429, null);

        TextValue.Resource titleSequence = TextViewBinder.formatResource(R.string.menu_item_subscribe_to_sequence, new Object[0], null, 6);
        ImageValue.Resource sequenceIcon = ImageValues.resource(R.drawable.ic_sequences, null, 3);
        TextWithIconItemVs addSubscribeToSequenceVs = new TextWithIconItemVs(null, BulkActionsMenuResult.SUBSCRIBE_TO_SEQUENCE, null, null, titleSequence, null, sequenceIcon, null, false, 429, null);

        TextValue.Resource titleCuf = TextViewBinder.formatResource(R.string.menu_item_set_custom_field, new Object[0], null, 6);
        ImageValue.Resource cufIcon = ImageValues.resource(R.drawable.ic_custom_field, null, 3);
        // The set-field item and the clear-field item are the only ones given the shared divider
        // decoration; each is the last of its group of three.
        TextWithIconItemVs setCufVs = new TextWithIconItemVs(null, BulkActionsMenuResult.SET_CUF, BulkActionsMenuDecorations.dividerDecoration, null, titleCuf, null, cufIcon, null, false, 425, null);

        TextValue.Resource titleRemoveTag = TextViewBinder.formatResource(R.string.menu_item_remove_tag, new Object[0], null, 6);
        ImageValue.Resource removeTagIcon = ImageValues.resource(R.drawable.ic_delete_tag, null, 3);
        TextWithIconItemVs removeTagVs = new TextWithIconItemVs(null, BulkActionsMenuResult.REMOVE_TAG, null, null, titleRemoveTag, null, removeTagIcon, null, false, 429, null);

        TextValue.Resource titleRemoveSequence = TextViewBinder.formatResource(R.string.menu_item_unsubscribe_from_sequences, new Object[0], null, 6);
        ImageValue.Resource removeSequenceIcon = ImageValues.resource(R.drawable.ic_sequences_remove, null, 3);
        TextWithIconItemVs removeFromSequenceVs = new TextWithIconItemVs(null, BulkActionsMenuResult.UNSUBSCRIBE_FROM_SEQUENCE, null, null, titleRemoveSequence, null, removeSequenceIcon, null, false, 429, null);

        TextValue.Resource titleRemoveCuf = TextViewBinder.formatResource(R.string.menu_item_remove_custom_field, new Object[0], null, 6);
        ImageValue.Resource removeCufIcon = ImageValues.resource(R.drawable.ic_custom_field_remove, null, 3);
        TextWithIconItemVs removeCufVs = new TextWithIconItemVs(null, BulkActionsMenuResult.CLEAR_CUF, BulkActionsMenuDecorations.dividerDecoration, null, titleRemoveCuf, null, removeCufIcon, null, false, 425, null);

        TextValue.Resource titleUnsubscribe = TextViewBinder.formatResource(R.string.menu_item_unsubscribe_from_bot, new Object[0], null, 6);
        // The same red colour tints the icon and is also passed to the item itself, setting this
        // action apart from the others.
        Integer unsubscribeColor = R.color.branded_red_300;
        ImageValue.Resource unsubscribeIcon = ImageValues.tintedResource(unsubscribeColor, R.drawable.ic_unsubscribed);
        TextWithIconItemVs unsubscribeVs = new TextWithIconItemVs(null, BulkActionsMenuResult.UNSUBSCRIBE_FROM_BOT, null, null, titleUnsubscribe, unsubscribeColor, unsubscribeIcon, null, false, 397, null);

        // The order of this array is the order the menu shows.
        this.menuItemList = AppUtils.listOfArgs(new TextWithIconItemVs[]{addTagVs, addSubscribeToSequenceVs, setCufVs, removeTagVs, removeFromSequenceVs, removeCufVs, unsubscribeVs});
        this.navigationHandler = new EventChannel(null);
        // The holder starts out with the full list, so observers get every item from their first
        // read.
        j0_2 mutableLiveData = new j0_2(this.menuItemList);
        this.mutableMenuItems = mutableLiveData;
        this.menuItems = mutableLiveData;
    }

    @Override
    public final void post(Action2 event) {
        this.navigationHandler.post(event);
    }

    @Override
    public final g0_2 getLiveData() {
        return this.navigationHandler.combined;
    }
}
