/*
 * Holds what an automation editor for one page works with: the page id, the automations API, a
 * dispatcher, a mapper and a coroutine dispatcher, plus a mutable state slot that the constructor
 * never sets.
 */
package app.automations.remote;

import com.evrilin.domain.entity.Page;

import kotlinx.coroutines.CoroutineDispatcher;

import app.automation.channel.AutomationDispatcher;
import app.automation.channel.AutomationMapper;
import app.automation.channel.BasicAutomations;

public final class AutomationEditor {

    public final Page.Id pageId;

    public final BasicAutomationsApi repository;

    public final AutomationDispatcher dispatcher;

    public final AutomationMapper mapper;

    public final CoroutineDispatcher scope;

    /**
     * Not assigned by the constructor, so it stays null until some caller sets it.
     */
    public BasicAutomations state;

    public AutomationEditor(Page.Id pageId, BasicAutomationsApi repository, AutomationDispatcher dispatcher, AutomationMapper mapper, CoroutineDispatcher scope) {
        // Each getClass call throws NullPointerException on a null argument, so the four
        // collaborators are rejected up front; pageId gets no such check.
        repository.getClass();
        dispatcher.getClass();
        mapper.getClass();
        scope.getClass();
        this.pageId = pageId;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.mapper = mapper;
        this.scope = scope;
    }
}
