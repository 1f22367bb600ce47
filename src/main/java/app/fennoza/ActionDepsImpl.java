/*
 * Implements ActionDepsApi by keeping one ActionDeps instance in a public final field.
 */
package app.fennoza;

public final class ActionDepsImpl implements ActionDepsApi {
    public final ActionDeps deps;
    public ActionDepsImpl(ActionDeps deps) {
        super();
        this.deps = deps;
    }
}
