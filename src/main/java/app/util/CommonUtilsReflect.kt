/*
 * Helpers over Kotlin reflection's internal descriptor and name types: copying value parameters
 * onto a new owner, building child names, walking up the supertypes, and rendering names with
 * backtick escaping. No state is shared; renderFqName renders each segment through Name.render.
 */
@file:JvmName("CommonUtilsKt")
@file:JvmMultifileClass

package app.util

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.module

fun copyValueParameters(newValueParametersTypes: Collection<x5.h_2>,
                        oldValueParameters: Collection<ValueParameterDescriptor>,
                        newOwner: CallableDescriptor): List<ValueParameterDescriptor> {

    // zip pairs entries by position and stops at the shorter collection, so extra entries on
    // either side are dropped. Each copy keeps the old index, name, annotations, flags and source,
    // and takes outType from the new entry's a and declaresDefaultValue from its b. Only a vararg
    // parameter gets an element type, derived from the new type.
    return newValueParametersTypes.zip(oldValueParameters)
            .map { (newParameter, oldParameter) ->
                ValueParameterDescriptorImpl(
                        containingDeclaration = newOwner,
                        original = null,
                        index = oldParameter.index,
                        annotations = oldParameter.annotations,
                        name = oldParameter.name,
                        outType = newParameter.a,
                        declaresDefaultValue = newParameter.b,
                        isCrossinline = oldParameter.isCrossinline,
                        isNoinline = oldParameter.isNoinline,
                        varargElementType = oldParameter.varargElementType?.let { newOwner.module.builtIns.getArrayElementType(newParameter.a) },
                        source = oldParameter.source
                )
            }
}

fun FqNameUnsafe.toSafeChild(name: String): FqName = child(Name.identifier(name)).toSafe()

fun FqName.childOf(name: String): FqName = child(Name.identifier(name))

/**
 * 查找首个非 Any 的超类，取其作用域；
 * 作用域类型不匹配时继续向上查找其超类
 */
fun ClassDescriptor.findSuperclassSource(): z5.o_2? {
    // Null when no direct supertype other than Any passes the check. Otherwise the search recurses
    // one level per call until y0 yields a z5.o_2.
    val supertype = defaultType.constructor.supertypes.firstOrNull {
        !KotlinBuiltIns.isAnyOrNullableAny(it) && o6.g_2.o(it.constructor.declarationDescriptor)
    }
            ?: return null
    val superclassDescriptor = supertype.constructor.declarationDescriptor as ClassDescriptor
    val source = superclassDescriptor.y0() as? z5.o_2 ?: superclassDescriptor.findSuperclassSource()
    return source
}

/**
 * 名称为关键字或含字母、数字、下划线以外的字符时，用反引号包裹
 */
fun Name.render(): String {
    // Special names are never escaped. Since isLetterOrDigit accepts non-ASCII letters, such
    // letters alone do not force escaping.
    val shouldBeEscaped = !isSpecial &&
            (asString() in n6.m_2.a || asString().any { !it.isLetterOrDigit() && it != '_' })
    // For example, "my-name" contains '-' and renders as `my-name`, while "foo_1" stays as it is.
    return if (shouldBeEscaped) "`" + asString() + "`" else asString()
}

fun renderFqName(pathSegments: List<Name>): String = buildString {
    for (segment in pathSegments) {
        // Dots go only between segments: [a, b-c] gives a.`b-c`, and an empty list gives "".
        if (length > 0) {
            append(".")
        }
        append(segment.render())
    }
}
