/*
 * Holds thirty-five injected dependencies for the conversation screen, copying each constructor
 * argument into the public final field of the same name and doing nothing else. The arguments
 * arrive as six SwitchingProvider, eight plain Provider, seven RepositoryFactory, five
 * ProviderFactory, five ServiceProvider, two StateFactory, one InstanceProviderFactory and one
 * ChannelUseCase, but every field except twelfthFlow is typed javax.inject.Provider. No field is
 * read or invoked after it is assigned.
 */
package app.livechat.conversation;

import app.channels.usecases.ChannelUseCase;
import app.di.InstanceProviderFactory;
import app.di.RepositoryFactory;
import app.di.SwitchingProvider;
import app.factory.ProviderFactory;
import app.flow.ops.ServiceProvider;
import app.automation.state.StateFactory;
import javax.inject.Provider;

public final class ConversationStateHolder {
    /**
     * As javax.inject.Provider values, these fields yield an instance only when get is called on
     * them; holding them here does not call get.
     */
    public final Provider primaryState;
    public final Provider secondaryState;
    public final Provider tertiaryState;
    public final Provider flagState;
    public final Provider countState;
    public final Provider pickerState;
    public final Provider selectorState;
    public final Provider badgeState;
    public final Provider toggleState;
    public final Provider labelState;
    public final Provider iconState;
    public final Provider dateState;
    public final Provider headerState;
    public final Provider footerState;
    public final Provider optionState;
    public final Provider sizeState;
    public final Provider colorState;
    public final Provider sourceState;
    public final Provider configState;
    public final Provider extraState;
    public final Provider rowState;
    public final Provider cellState;
    public final Provider enabledState;
    /**
     * The twelve flow fields come after the twenty-three state fields and keep the constructor's
     * argument order.
     */
    public final Provider firstFlow;
    public final Provider secondFlow;
    public final Provider thirdFlow;
    public final Provider fourthFlow;
    public final Provider fifthFlow;
    public final Provider sixthFlow;
    public final Provider seventhFlow;
    public final Provider eighthFlow;
    public final Provider ninthFlow;
    public final Provider tenthFlow;
    public final Provider eleventhFlow;
    /**
     * This is the only field typed SwitchingProvider. firstFlow, secondFlow and fourthFlow to
     * sixthFlow also receive SwitchingProvider but are stored as Provider.
     */
    public final SwitchingProvider twelfthFlow;

    // Constructor

    public ConversationStateHolder(
            final ProviderFactory primaryState,
            final ServiceProvider secondaryState,
            final ProviderFactory tertiaryState,
            final Provider flagState,
            final Provider countState,
            final RepositoryFactory pickerState,
            final InstanceProviderFactory selectorState,
            final StateFactory badgeState,
            final RepositoryFactory toggleState,
            final Provider labelState,
            final ProviderFactory iconState,
            final ServiceProvider dateState,
            final StateFactory headerState,
            final ServiceProvider footerState,
            final RepositoryFactory optionState,
            final RepositoryFactory sizeState,
            final RepositoryFactory colorState,
            final ProviderFactory sourceState,
            final ChannelUseCase configState,
            final Provider extraState,
            final RepositoryFactory rowState,
            final ProviderFactory cellState,
            final Provider enabledState,
            final SwitchingProvider firstFlow,
            final SwitchingProvider secondFlow,
            final Provider thirdFlow,
            final SwitchingProvider fourthFlow,
            final SwitchingProvider fifthFlow,
            final SwitchingProvider sixthFlow,
            final ServiceProvider seventhFlow,
            final Provider eighthFlow,
            final ServiceProvider ninthFlow,
            final RepositoryFactory tenthFlow,
            final Provider eleventhFlow,
            final SwitchingProvider twelfthFlow

    ) {
        // Factory, provider and use-case parameters are stored in Provider fields, so each of those
        // types must be assignable to Provider. No argument is null-checked.
        this.primaryState = primaryState;
        // Each field is assigned once from the parameter of the same name. Because many
        // neighbouring parameters share a type, two swapped arguments at a call site would still
        // compile and would silently mix up dependencies.
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.flagState = flagState;
        this.countState = countState;
        this.pickerState = pickerState;
        this.selectorState = selectorState;
        this.badgeState = badgeState;
        this.toggleState = toggleState;
        this.labelState = labelState;
        this.iconState = iconState;
        this.dateState = dateState;
        this.headerState = headerState;
        this.footerState = footerState;
        this.optionState = optionState;
        this.sizeState = sizeState;
        this.colorState = colorState;
        this.sourceState = sourceState;
        this.configState = configState;
        this.extraState = extraState;
        this.rowState = rowState;
        this.cellState = cellState;
        this.enabledState = enabledState;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.thirdFlow = thirdFlow;
        this.fourthFlow = fourthFlow;
        this.fifthFlow = fifthFlow;
        this.sixthFlow = sixthFlow;
        this.seventhFlow = seventhFlow;
        this.eighthFlow = eighthFlow;
        this.ninthFlow = ninthFlow;
        this.tenthFlow = tenthFlow;
        this.eleventhFlow = eleventhFlow;
        this.twelfthFlow = twelfthFlow;
    }
}
