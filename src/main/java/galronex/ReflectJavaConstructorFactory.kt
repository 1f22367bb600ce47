/*
 * Turns a java.lang.reflect.Constructor into a ReflectJavaConstructor through a one-argument
 * function object; invoke does the conversion and the shared instance carries the metadata
 * describing it.
 */
package galronex

import java.lang.reflect.Constructor
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

/** Function reference to the [ReflectJavaConstructor] constructor. */
class ReflectJavaConstructorFactory(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function1<Any?, Any?> {
  /**
   * Allocates a new wrapper on each call; a non-Constructor argument throws on the cast.
   */
  override fun invoke(p1: Any?): Any = ReflectJavaConstructor(p1 as Constructor<*>)

  companion object {
    // The descriptor names the JVM constructor <init> taking one Constructor and returning void,
    // matching invoke and arity 1.
    @JvmField
    val instance: ReflectJavaConstructorFactory = ReflectJavaConstructorFactory(
        1, ReflectJavaConstructor::class.java, "<init>",
        "<init>(Ljava/lang/reflect/Constructor;)V", 0)
  }
}
