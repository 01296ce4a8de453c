/*
 * Wraps MemberDeserializer.loadFunction as a two-argument Kotlin function reference, so it can be
 * passed wherever a Function2 is expected. The receiver arrives as the first argument and the
 * protobuf function as the second. The owner, name and signature overrides give Kotlin reflection
 * the identity of the referenced method.
 */
package metadata.load;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadFunctionReference extends FunctionReference implements Function2 {
  /**
   * Shared instance that callers can reuse, since the reference holds no state.
   */
  public static final LoadFunctionReference instance = new LoadFunctionReference();

  public LoadFunctionReference() {
    // Arity 2 counts the receiver plus the one method parameter.
    super(2);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    MemberDeserializer itself = (MemberDeserializer) p1;
    ProtoBuf.Function function = (ProtoBuf.Function) p2;
    // Both casts throw ClassCastException if the arguments come in the wrong order or type.
    return itself.loadFunction(function);
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(MemberDeserializer.class);
  }

  @Override
  public final String getSignature() {
    return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
  }

  @Override
  public final String getName() {
    return "loadFunction";
  }
}
