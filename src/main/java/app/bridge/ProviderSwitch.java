/*
 * Supplies objects on demand. Each get() call pulls a fresh value from the wrapped ServiceFactory
 * and wraps it according to kind: 0 gives a SourceHolder, 1 gives a ValueHolder with its loader
 * set, and any other value gives a PageContainer. Every branch casts the factory's value to
 * SegmentLoader, so it must be one.
 */
package app.bridge;

import app.continuation.SegmentLoader;
import app.holder2.ValueHolder;
import app.plans.ServiceFactory;
import app.segments.PageContainer;

public final class ProviderSwitch implements javax.inject.Provider {
    public final int kind;
    public final ServiceFactory provider;

    public ProviderSwitch(ServiceFactory provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object obj = this.provider.get();
                return new SourceHolder((SegmentLoader) obj);
            case 1:
                Object obj2 = this.provider.get();
                ValueHolder holder = new ValueHolder();
                holder.loader = (SegmentLoader) obj2;
                return holder;
            default:
                Object obj3 = this.provider.get();
                return new PageContainer((SegmentLoader) obj3);
        }
    }
}
