/*
 * Immutable holder that bundles twelve providers and factories for the editor screens and exposes
 * each one as a public final field. The constructor copies its arguments one-to-one into the
 * fields with no checks, so a null argument is stored as given.
 */
package app.ui.screens;

import app.factory2.DependencyProvider;

import app.di.ModuleFactory;
import app.di.SwitchingProvider;

import app.factory.ProviderFactory;

import inject.InstanceProvider;

import app.flow.ops.ServiceProvider;

import app.plans.ServiceFactory;

public final class EditorDependencies {
    public final InstanceProvider serviceProvider;
    public final DependencyProvider dependencyProvider;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    public final ServiceFactory serviceFactory;
    public final InstanceProvider switchingProvider;
    public final InstanceProvider fourthProvider;
    public final InstanceProvider fifthProvider;
    public final InstanceProvider providerFactory;
    public final InstanceProvider moduleFactory;
    public final InstanceProvider secondModuleFactory;

    /**
     * Several parameters have narrower types (ServiceProvider, SwitchingProvider, ProviderFactory,
     * ModuleFactory) but are stored in InstanceProvider fields, so each of those types must be an
     * InstanceProvider subtype. Code reading the holder afterwards sees only the InstanceProvider
     * view of those values.
     */
    public EditorDependencies(ServiceProvider serviceProvider, DependencyProvider dependencyProvider,
            InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider,
            ServiceFactory serviceFactory, SwitchingProvider switchingProvider, InstanceProvider fourthProvider,
            InstanceProvider fifthProvider, ProviderFactory providerFactory, ModuleFactory moduleFactory,
            ModuleFactory secondModuleFactory) {
        this.serviceProvider = serviceProvider;
        this.dependencyProvider = dependencyProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.serviceFactory = serviceFactory;
        this.switchingProvider = switchingProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.providerFactory = providerFactory;
        this.moduleFactory = moduleFactory;
        this.secondModuleFactory = secondModuleFactory;
    }
}
