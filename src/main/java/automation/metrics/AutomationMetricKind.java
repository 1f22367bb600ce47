/*
 * Names three automation metrics, in ordinal order: clicks, sends and emails.
 */
package automation.metrics;

public enum AutomationMetricKind {
  CLICKS,
  SENDS,
  EMAILS
}
