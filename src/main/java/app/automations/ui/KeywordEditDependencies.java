/*
 * Holds five injected javax.inject.Provider instances. The constructor accepts ProviderFactory and
 * SwitchingProvider types for the first three but stores all five as plain Provider fields, so
 * what each get() call yields is left to the supplied provider.
 */
package app.automations.ui;

import app.di.SwitchingProvider;
import app.factory.ProviderFactory;
import javax.inject.Provider;

public final class KeywordEditDependencies {

    public final Provider conditionFlow;
    public final Provider modeFlow;
    public final Provider eventCollector;
    public final Provider titleFlow;
    public final Provider errorFlow;

    public KeywordEditDependencies(ProviderFactory conditionFlow,
                               ProviderFactory modeFlow,
                               SwitchingProvider eventCollector,
                               Provider titleFlow,
                               Provider errorFlow) {
        this.conditionFlow = conditionFlow;
        this.modeFlow = modeFlow;
        this.eventCollector = eventCollector;
        this.titleFlow = titleFlow;
        this.errorFlow = errorFlow;
    }
}
