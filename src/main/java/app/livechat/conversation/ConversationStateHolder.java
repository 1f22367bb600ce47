package app.livechat.conversation;

import app.channels.usecases.ChannelUseCase;
import app.di.InstanceProviderFactory;
import app.di.RepositoryFactory;
import app.di.SwitchingProvider;
import app.factory.ProviderFactory;
import app.flow.ops.ServiceProvider;
import app.automation.state.StateFactory;
import ya0.b_2;

/**
 * Holds 35 injected providers. Each constructor parameter is stored in the field of the same name,
 * so the argument order must match exactly.
 */
public final class ConversationStateHolder {
    public final b_2 primaryState;
    public final b_2 secondaryState;
    public final b_2 tertiaryState;
    public final b_2 flagState;
    public final b_2 countState;
    public final b_2 pickerState;
    public final b_2 selectorState;
    public final b_2 badgeState;
    public final b_2 toggleState;
    public final b_2 labelState;
    public final b_2 iconState;
    public final b_2 dateState;
    public final b_2 headerState;
    public final b_2 footerState;
    public final b_2 optionState;
    public final b_2 sizeState;
    public final b_2 colorState;
    public final b_2 sourceState;
    public final b_2 configState;
    public final b_2 extraState;
    public final b_2 rowState;
    public final b_2 cellState;
    public final b_2 enabledState;
    public final b_2 firstFlow;
    public final b_2 secondFlow;
    public final b_2 thirdFlow;
    public final b_2 fourthFlow;
    public final b_2 fifthFlow;
    public final b_2 sixthFlow;
    public final b_2 seventhFlow;
    public final b_2 eighthFlow;
    public final b_2 ninthFlow;
    public final b_2 tenthFlow;
    public final b_2 eleventhFlow;
    /**
     * This is the only field typed SwitchingProvider. firstFlow, secondFlow and fourthFlow to
     * sixthFlow also receive SwitchingProvider but are stored as b_2.
     */
    public final SwitchingProvider twelfthFlow;

    // Constructor

    public ConversationStateHolder(
            final ProviderFactory primaryState,
            final ServiceProvider secondaryState,
            final ProviderFactory tertiaryState,
            final b_2 flagState,
            final b_2 countState,
            final RepositoryFactory pickerState,
            final InstanceProviderFactory selectorState,
            final StateFactory badgeState,
            final RepositoryFactory toggleState,
            final b_2 labelState,
            final ProviderFactory iconState,
            final ServiceProvider dateState,
            final StateFactory headerState,
            final ServiceProvider footerState,
            final RepositoryFactory optionState,
            final RepositoryFactory sizeState,
            final RepositoryFactory colorState,
            final ProviderFactory sourceState,
            final ChannelUseCase configState,
            final b_2 extraState,
            final RepositoryFactory rowState,
            final ProviderFactory cellState,
            final b_2 enabledState,
            final SwitchingProvider firstFlow,
            final SwitchingProvider secondFlow,
            final b_2 thirdFlow,
            final SwitchingProvider fourthFlow,
            final SwitchingProvider fifthFlow,
            final SwitchingProvider sixthFlow,
            final ServiceProvider seventhFlow,
            final b_2 eighthFlow,
            final ServiceProvider ninthFlow,
            final RepositoryFactory tenthFlow,
            final b_2 eleventhFlow,
            final SwitchingProvider twelfthFlow

    ) {
        // Factory, provider and use-case parameters are stored in b_2 fields, so each of those
        // types must be assignable to b_2. No argument is null-checked.
        this.primaryState = primaryState;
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
