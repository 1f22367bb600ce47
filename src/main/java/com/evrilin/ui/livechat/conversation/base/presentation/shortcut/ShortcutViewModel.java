/*
 * Holds the analytics tracker and conversation id for a shortcut screen. It forwards each posted
 * event into its own EventChannel and exposes that channel's liveData as its EventSink stream.
 * Both _liveData and liveData point to one j0_2 object, and conversationId starts null and is set
 * only from outside.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.j0_2;

import channels.Event;
import app.livedata.EventChannel;
import app.livedata.EventSink;

import com.evrilin.domain.entity.ConversationBo$Id;

import com.mobile.analytics.AnalyticsTracker;

public final class ShortcutViewModel implements EventSink {
    /**
     * One channel per view model: post writes into it and getLiveData reads from it, so both
     * methods share this state.
     */
    public final EventChannel eventStore = new EventChannel(null);
    public final j0_2 _liveData;
    public final j0_2 liveData;
    public final AnalyticsTracker analyticsTracker;
    public ConversationBo$Id conversationId;

    public ShortcutViewModel(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        j0_2 mutableLiveData = new j0_2();
        this._liveData = mutableLiveData;
        j0_2 exposedLiveData = mutableLiveData;
        this.liveData = exposedLiveData;
    }

    @Override
    public void post(Event event) {
        Event postedEvent = event;
        // Every event goes to eventStore without filtering, and the j0_2 fields are left
        // untouched.
        this.eventStore.post(postedEvent);
    }

    @Override
    public g0_2 getLiveData() {
        // Returns the channel's liveData, not either j0_2 field set in the constructor.
        g0_2 events = this.eventStore.liveData;
        return events;
    }
}
