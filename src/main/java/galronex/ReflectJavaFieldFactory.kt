/*
 * Turns a java.lang.reflect.Field into a ReflectJavaField through a one-argument function object,
 * reached through its single shared instance.
 */
package galronex

import java.lang.reflect.Field
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField

/** Function reference to the [ReflectJavaField] constructor. */
class ReflectJavaFieldFactory(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function1<Any?, Any?> {
  /**
   * Allocates a new wrapper on each call; a non-Field argument throws on the cast.
   */
  override fun invoke(p1: Any?): Any = ReflectJavaField(p1 as Field)

  companion object {
    // The descriptor names the JVM constructor <init> taking one Field and returning void,
    // matching invoke and arity 1.
    @JvmField
    val instance: ReflectJavaFieldFactory = ReflectJavaFieldFactory(1, ReflectJavaField::class.java, "<init>",
        "<init>(Ljava/lang/reflect/Field;)V", 0)
  }
}
