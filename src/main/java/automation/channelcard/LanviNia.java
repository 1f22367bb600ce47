/*
 * A stateless singleton with value semantics: every LanviNia equals every other, all share one
 * constant hash, and toString returns the class name.
 */
package automation.channelcard;

public final class LanviNia {
  public static final LanviNia INSTANCE = new LanviNia();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LanviNia)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 790725050;
  }

  @Override
  public final String toString() {
    return "LanviNia";
  }
}
