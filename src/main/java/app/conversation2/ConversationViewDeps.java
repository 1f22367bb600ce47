/*
 * Holds the ten providers that supply the conversation view's sources: page source, filter and
 * sort state, item, dialog, counter and selected-id flows, resources, errors and loading. Sort
 * state arrives as an InstanceProviderFactory but is stored as a plain Provider.
 */
package app.conversation2;

import app.di.InstanceProviderFactory;
import app.factory.ProviderFactory;
import app.flow.ops.ServiceProvider;
import javax.inject.Provider;

public final class ConversationViewDeps {

	public final Provider pageSource;
	public final InstanceProviderFactory filtersState;
	public final Provider sortState;
	public final Provider itemsFlow;
	public final Provider dialogFlow;
	public final Provider counterFlow;
	public final Provider selectedIdFlow;
	public final Provider resourceProvider;
	public final Provider errorFlow;
	public final Provider loadingFlow;

	public ConversationViewDeps(
			ProviderFactory pageSource,
			InstanceProviderFactory filtersState,
			InstanceProviderFactory sortState,
			Provider itemsFlow,
			Provider dialogFlow,
			Provider counterFlow,
			Provider selectedIdFlow,
			ServiceProvider resourceProvider,
			Provider errorFlow,
			Provider loadingFlow
	) {

		// Only the references are stored. No provider's get() is called here, so nothing is
		// created when this holder is built.
		this.pageSource = pageSource;

		this.filtersState = filtersState;
		this.sortState = sortState;
		this.itemsFlow = itemsFlow;
		this.dialogFlow = dialogFlow;
		this.counterFlow = counterFlow;
		this.selectedIdFlow = selectedIdFlow;
		this.resourceProvider = resourceProvider;
		this.errorFlow = errorFlow;
		this.loadingFlow = loadingFlow;
	}


}
