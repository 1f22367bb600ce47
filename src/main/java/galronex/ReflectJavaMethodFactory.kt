/*
 * Turns a java.lang.reflect.Method into a ReflectJavaMethod through a one-argument function
 * object, reached through its single shared instance.
 */
package galronex

import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod

/** Function reference to the [ReflectJavaMethod] constructor. */
class ReflectJavaMethodFactory(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function1<Any?, Any?> {
  /**
   * Allocates a new wrapper on each call; a non-Method argument makes the cast throw.
   */
  override fun invoke(p1: Any?): Any = ReflectJavaMethod(p1 as Method)

  companion object {
    // The descriptor names the JVM constructor <init> taking one Method and returning void,
    // consistent with invoke and arity 1.
    @JvmField
    val instance: ReflectJavaMethodFactory = ReflectJavaMethodFactory(1, ReflectJavaMethod::class.java, "<init>",
        "<init>(Ljava/lang/reflect/Method;)V", 0)
  }
}
