/*
 * Supplies pages to a FragmentPageAdapter in one of two modes, fixed by the constructor used. In
 * channel mode each page is a message list for one channel of a conversation, with send flags
 * chosen by channel kind. In tab mode each page comes from a TabItem's factory invoked with the
 * host, and the constructor also builds a map from each tab to its position. owner, items and
 * extra hold different types in each mode, and createFragment and getItemCount cast them according
 * to type.
 */
package app.conversation.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o1_2;
import androidx.lifecycle.s_2;

import app.collections2.AppUtils;
import app.livechat.conversation.LiveChatComposables;
import app.livechat.conversation.MessageListFragmentArgs;
import app.main.navigation.TabItem;

import collections.CollectionUtils;

import com.evrilin.domain.entity.ConversationBo$Channel;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Message$Id;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams;

import init.InitTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import pager.FragmentPageAdapter;

public final class ConversationPagerAdapter extends FragmentPageAdapter {
    // 0: one page per conversation channel, 1: one page per main screen tab.
    public final int type;
    /**
     * Conversation id in mode 0; host passed to tab factories in mode 1.
     */
    public final Object owner;
    /**
     * Channel array in mode 0 and TabItem list in mode 1; its size is the page count.
     */
    public final Object items;
    /**
     * Message id in mode 0; tab-to-position map in mode 1.
     */
    public final Object extra;

    /**
     * messageId is forwarded unchanged into every channel page's MessageListFragmentArgs.
     */
    public ConversationPagerAdapter(o1_2 fragmentManager, s_2 lifecycle, ConversationBo.Id conversationId, ConversationBo$Channel[] channels, Message$Id messageId) {
        super(fragmentManager, lifecycle);
        this.type = 0;
        this.owner = conversationId;
        this.items = channels;
        this.extra = messageId;
    }

    /**
     * Only fragmentManager goes to the superclass; host is kept as the argument each tab factory
     * receives.
     */
    public ConversationPagerAdapter(o1_2 host, o1_2 fragmentManager, s_2 lifecycle, ArrayList tabs) {
        super(fragmentManager, lifecycle);
        this.type = 1;
        this.owner = host;
        this.items = tabs;
        List list = tabs;
        ArrayList pairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        int i = 0;
        // Pairs each tab with its index; for example, tabs A, B, C give A→0, B→1, C→2. The i < 0
        // check fires only if the int counter overflows past Integer.MAX_VALUE.
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            pairs.add(new Pair(((TabItem) next).tab, Integer.valueOf(i)));
            i = nextIndex;
        }
        // Maps each tab to its page position.
        this.extra = MapsKt.L(pairs);
    }

    @Override // FragmentPageAdapter
    public final Fragment createFragment(int i) {
        switch (this.type) {
            case 0:
                // Position i indexes the array directly, so an out-of-range position throws
                // ArrayIndexOutOfBoundsException.
                ConversationBo$Channel channel = ((ConversationBo$Channel[]) this.items)[i];
                ConversationBo.Id conversationId = (ConversationBo.Id) this.owner;
                Message$Id messageId = (Message$Id) this.extra;
                channel.getClass();
                conversationId.getClass();
                // WhatsApp sets all seven MessageSendParams flags, Telegram and Facebook share one
                // set, and SMS sets only the fourth.
                if (channel instanceof ConversationBo$Channel.Whatsapp) {
                    return LiveChatComposables.createFragment(new MessageListFragmentArgs(conversationId, channel.getId(), new MessageSendParams(true, true, true, true, true, true, true), messageId));
                } else if (channel instanceof ConversationBo$Channel.Instagram) {
                    return LiveChatComposables.createFragment(new MessageListFragmentArgs(conversationId, channel.getId(), new MessageSendParams(false, true, true, true, true, false, false), messageId));
                } else if (channel instanceof ConversationBo$Channel.Telegram) {
                    return LiveChatComposables.createFragment(new MessageListFragmentArgs(conversationId, channel.getId(), new MessageSendParams(true, true, true, true, true, false, false), messageId));
                } else if (channel instanceof ConversationBo$Channel.Facebook) {
                    return LiveChatComposables.createFragment(new MessageListFragmentArgs(conversationId, channel.getId(), new MessageSendParams(true, true, true, true, true, false, false), messageId));
                } else if (channel instanceof ConversationBo$Channel.Sms) {
                    return LiveChatComposables.createFragment(new MessageListFragmentArgs(conversationId, channel.getId(), new MessageSendParams(false, false, false, true, false, false, false), messageId));
                } else if (channel instanceof ConversationBo$Channel.TikTok) {
                    return LiveChatComposables.createFragment(new MessageListFragmentArgs(conversationId, channel.getId(), new MessageSendParams(false, true, false, true, true, false, false), messageId));
                } else {
                    // An unhandled channel subclass goes to InitTask.throwIllegalArgument; the
                    // null return is reached only if that call returns.
                    InitTask.throwIllegalArgument(channel, "Unknown channel type: ");
                    return null;
                }
            default:
                // Builds the page by invoking the tab's factory with the host, so each position's
                // fragment comes from the TabItem at that index.
                return (Fragment) ((TabItem) ((ArrayList) this.items).get(i)).factory.invoke((o1_2) this.owner);
        }
    }

    @Override // FragmentPageAdapter
    public final int getItemCount() {
        // Mode 1 counts the list; mode 0 uses the channel array's length.
        switch (this.type) {
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return ((ConversationBo$Channel[]) this.items).length;
        }
    }
}
