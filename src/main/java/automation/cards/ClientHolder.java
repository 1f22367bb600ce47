/*
 * Holds one PreferenceStore, set once at construction, in a public final field.
 */
package automation.cards;

import app.core2.PreferenceStore;

public final class ClientHolder {
  public final PreferenceStore client;

  public ClientHolder(PreferenceStore client) {
    this.client = client;
  }
}
