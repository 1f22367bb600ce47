/*
 * Wraps Member.isSynthetic as a one-argument function object whose reflection metadata names that
 * method, reached through the single shared instance.
 */
package galronex

import java.lang.reflect.Member
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [Member.isSynthetic]. */
class MemberSyntheticPredicate(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function1<Any?, Any?> {
  /**
   * Each call casts its argument to Member, so anything else throws, and returns the boxed
   * boolean.
   */
  override fun invoke(p1: Any?): Any = (p1 as Member).isSynthetic

  companion object {
    @JvmField
    val instance: MemberSyntheticPredicate = MemberSyntheticPredicate(
        1, Member::class.java, "isSynthetic", "isSynthetic()Z", 0)
  }
}
