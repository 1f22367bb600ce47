/*
 * Lists six fixed automation source values, one of them named Unknown.
 */
package app.automations.model;

public enum AutomationSource {
    Template,
    Popular,
    AlwaysOn,
    HomeTemplates,
    HomeCreateYourOwn,
    Unknown
}
