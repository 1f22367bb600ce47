/*
 * Bundles the automations API, dispatcher, mapper and coroutine dispatcher as an AutomationDeps,
 * the same collaborators AutomationEditor takes but without a page id.
 */
package app.automations.remote;

import kotlinx.coroutines.CoroutineDispatcher;

import app.automation.channel.AutomationDeps;
import app.automation.channel.AutomationDispatcher;
import app.automation.channel.AutomationMapper;

public final class AutomationEditorDeps implements AutomationDeps {

    public final BasicAutomationsApi repository;

    public final AutomationDispatcher dispatcher;

    public final AutomationMapper mapper;

    public final CoroutineDispatcher scope;

    public AutomationEditorDeps(BasicAutomationsApi repository, AutomationDispatcher dispatcher, AutomationMapper mapper, CoroutineDispatcher scope) {
        // getClass throws NullPointerException on a null argument before any field is assigned, so
        // a built instance never holds a null field.
        repository.getClass();
        dispatcher.getClass();
        mapper.getClass();
        scope.getClass();
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.mapper = mapper;
        this.scope = scope;
    }
}
