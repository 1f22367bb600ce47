/*
 * Holds a PageApi reference and rejects null at construction through getClass.
 */
package chart;

import api.PageApi;

public final class ProviderHolder {
    public final PageApi source;

    public ProviderHolder(PageApi api) {
        api.getClass();
        this.source = api;
    }
}
