/*
 * Holds a home repository, a page store and a fixed list of home sections.
 */
package app.plans;

import java.util.List;

public final class HomeTemplatesState {
    public final home.data.HomeRepository templateSource;
    public final List entryPoints;
    public final pages.PageStore navigator;

    public HomeTemplatesState(home.data.HomeRepository templateSource, pages.PageStore navigator) {
        this.templateSource = templateSource;
        this.navigator = navigator;
        // Built per instance in this order: HomeTemplates first, then HomeCreateYourOwn. Both
        // constructor arguments are stored unchanged.
        this.entryPoints = app.collections2.AppUtils.listOfArgs(new app.automations.model.HomeSection[]{app.automations.model.HomeSection.HomeTemplates, app.automations.model.HomeSection.HomeCreateYourOwn});
    }
}
