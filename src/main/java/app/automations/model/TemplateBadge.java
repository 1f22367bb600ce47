/*
 * Lists five badge kinds a template can carry, including Unknown.
 */
package app.automations.model;

public enum TemplateBadge {
    Popular,
    New,
    AI,
    Beta,
    Unknown
}
