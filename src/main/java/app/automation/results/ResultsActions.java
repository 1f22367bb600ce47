/*
 * Adds no members of its own and only extends AutomationScreenContract.
 */
package app.automation.results;

import app.automation.stats.AutomationScreenContract;

public interface ResultsActions extends AutomationScreenContract {
}
