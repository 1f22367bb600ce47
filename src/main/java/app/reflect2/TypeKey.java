/*
 * Lets a reflective Type act as a hash key. The stored type is whatever d_2.a returns for the
 * argument, the raw class comes from d_2.h, and the hash is computed once at construction.
 */
package app.reflect2;

import java.lang.reflect.Type;
import java.util.Objects;

import kl.d_2;

/**
 * Wrapper for a {@code Type} whose equals/hashCode follow the type equality of {@link d_2#e}.
 */
public final class TypeKey {
  public final Type type;
  public final Class rawType;
  public final int hash;

  public TypeKey(Type type) {
    Objects.requireNonNull(type);

    this.type = d_2.a(type);
    this.rawType = d_2.h(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof TypeKey) {
      Type type_ = ((TypeKey) o).type;
      return d_2.e(this.type, type_);
    }
    // Any object that is not a TypeKey, including null, is unequal.
    return false;
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return d_2.j(type);
  }
}
