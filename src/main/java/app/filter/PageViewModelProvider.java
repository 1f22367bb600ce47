/*
 * Implements ListFragmentAction by holding the PageViewModelFactory it is given.
 */
package app.filter;

public final class PageViewModelProvider implements ListFragmentAction {

    public final PageViewModelFactory factory;

    public PageViewModelProvider(PageViewModelFactory factory) {
        this.factory = factory;
    }
}
