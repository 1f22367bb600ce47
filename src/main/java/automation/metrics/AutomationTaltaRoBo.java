/*
 * A value holder whose final fields, a total, a Limiter and a contacts list, all take part in
 * equals, hashCode and toString.
 */
package automation.metrics;

import app.messaging.Limiter;
import app.ui.lambdas.HashUtils;

import java.util.ArrayList;

public final class AutomationTaltaRoBo {
  public final ArrayList contacts;
  public final Limiter limiter;
  public final int total;

  /**
   * Arguments arrive as total, limiter, contacts, which differs from the order toString prints.
   */
  public AutomationTaltaRoBo(int total, Limiter limiter, ArrayList contacts) {
    this.contacts = contacts;
    this.total = total;
    this.limiter = limiter;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof AutomationTaltaRoBo) {
        AutomationTaltaRoBo automationTaltaRoBo = (AutomationTaltaRoBo) obj;
        // contacts and limiter must be non-null, since their equals is called directly; ArrayList
        // equality compares elements in order.
        if (!this.contacts.equals(automationTaltaRoBo.contacts) || this.total != automationTaltaRoBo.total || !this.limiter.equals(automationTaltaRoBo.limiter)) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares, so equal holders hash equally.
    return this.limiter.hashCode() + HashUtils.combineHash(this.total, this.contacts.hashCode() * 31, 31);
  }

  @Override
  public final String toString() {
    return "AutomationTaltaRoBo(contacts=" + this.contacts + ", total=" + this.total + ", limiter=" + this.limiter + ")";
  }
}
