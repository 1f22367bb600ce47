package app.core.di

/**
 * The automation host's repository type (AutomationHostViewModel holds one); its implementation is
 * app.core.wiring.DependencyHolder (flow API, automations list repository, dispatcher).
 */
interface DependencyProvider
