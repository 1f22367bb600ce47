/*
 * Keeps one ViewModelFactoryComponent, given at construction, in a public final field.
 */
package app.automation.results;

import fensalia.accounts.ViewModelFactoryComponent;

public final class AutomationResultsHolder {
   public final ViewModelFactoryComponent client;

   public AutomationResultsHolder(ViewModelFactoryComponent client) {
      this.client = client;
   }
}
