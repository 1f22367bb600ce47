/*
 * Holds two constants whose names repeat two AutomationSource values, as a separate type.
 */
package app.automations.model;

public enum HomeSection {
    HomeTemplates,
    HomeCreateYourOwn
}
