/*
 * Builds an ordered list of JSON adapter factories. addAdapter walks an object's class and its
 * superclass chain looking for annotated methods. A method marked RuntimeAnnotation becomes a
 * ToJson binding and one marked RuntimeRetained becomes a FromJson binding, with the binding kind
 * chosen by the method's signature. Two bindings in the same object that match on type and
 * annotations are rejected. Both lists then go into one DualDirectionAdapterFactory. addFactory
 * inserts a ready-made factory, and both methods insert at insertIndex and advance it, so
 * factories keep the order in which they were added.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType

internal class JsonAdapterBuilder {
  /**
   * Entries added through this builder sit at indexes below insertIndex, in call order.
   */
  val adapters = ArrayList<JsonAdapterFactory>()
  /**
   * Next insert position, advanced by every add. For example, adding A then B puts A at 0 and B at
   * 1, ahead of any entries already beyond that index.
   */
  var insertIndex = 0

  fun addAdapter(adapter: Any): JsonAdapterBuilder {
    val toBindings = mutableListOf<ParameterBinding>()
    val fromBindings = mutableListOf<ParameterBinding>()

    // generateSequence starts at the adapter's own class and keeps applying
    // SuperclassProvider.instance until it yields null, so inherited annotated methods are
    // collected too.
    for (c in generateSequence(adapter::class.java, SuperclassProvider.instance)) {
      for (declaredMethod in c.declaredMethods) {
        if (declaredMethod.isAnnotationPresent(RuntimeAnnotation::class.java)) {
          // Lets non-public annotated methods be invoked reflectively later.
          declaredMethod.isAccessible = true
          val returnType = declaredMethod.genericReturnType
          val parameterTypes = declaredMethod.genericParameterTypes
          val parameterAnnotations = declaredMethod.parameterAnnotations
          var binding: ParameterBinding?
          val customizedMethod: ParameterBinding =
            // Look for a method like toJson(JsonWriter, T) with optional JsonAdapter delegates.
            if (
              parameterTypes.size >= 2 &&
              parameterTypes[0] == JsonWriter::class.java &&
              returnType == Void.TYPE &&
              parameterTypes.drop(2).all {
                // Every parameter after the value must be a parameterized JsonAdapter. For
                // example, toJson(JsonWriter, Point, JsonAdapter<Int>) passes, while an extra
                // String parameter misses both branches and throws.
                it is ParameterizedType && it.rawType == JsonAdapter::class.java
              }
            ) {
              // The binding is keyed by the second parameter's type and that parameter's qualifier
              // annotations, and parameterCount includes the writer and the value.
              ReflectiveJsonAdapter<Any>(
                  annotations = AdapterLookup.jsonAnnotations(parameterAnnotations[1]),
                  method = declaredMethod,
                  datatype = parameterTypes[1],
                  parameterCount = parameterTypes.size,
                  adapter = adapter,
              )
            } else if (parameterTypes.size == 1 && returnType != Void.TYPE) {
              // Or a method like toJson(T) returning another type.
              AnnotatedJsonAdapter(
                  annotations = AdapterLookup.jsonAnnotations(parameterAnnotations[0]),
                  methodAnnotations = AdapterLookup.jsonAnnotations(declaredMethod.annotations),
                  method = declaredMethod,
                  datatype = parameterTypes[0],
                  returnType = returnType,
                  adapter = adapter,
                  requestedNullable = parameterAnnotations[0].any { it.annotationType().simpleName == "Nullable" },
                  parameterCount = parameterTypes.size,
                  parameterTypes = parameterTypes,
              )
            } else {
              // Reached for shapes such as void toJson(T) or a multi-parameter method whose first
              // parameter is not JsonWriter.
              throw IllegalArgumentException(
                  """
              Unexpected signature for $declaredMethod.
              @ToJson method signatures may have one of the following structures:
                  <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;
                  <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;
                  <any access modifier> R toJson(T value) throws <any>;

            """.trimIndent()
              )
            }
          binding = customizedMethod
          // toBindings is local to this call, so only methods of this same adapter object are
          // checked against each other, never bindings from earlier addAdapter calls.
          val conflict = TypeAdapterFinder.find(toBindings, binding.type, binding.annotations)
          if (conflict != null) {
            throw IllegalStateException(
                """
                  |Conflicting @ToJson methods:
                  |    ${conflict.method}
                  |    ${binding.method}
                  """.trimMargin()
              )
          }
          toBindings += binding
        }

        // Checked separately from the ToJson block, so a method carrying both annotations is
        // tested against both signature rules.
        if (declaredMethod.isAnnotationPresent(RuntimeRetained::class.java)) {
          declaredMethod.isAccessible = true
          val returnType = declaredMethod.genericReturnType
          val annotations = AdapterLookup.jsonAnnotations(declaredMethod.annotations)
          val parameterTypes = declaredMethod.genericParameterTypes
          val parameterAnnotations = declaredMethod.parameterAnnotations
          // Both branches need a non-void return. A single-parameter fromJson(JsonReader) fits
          // both shapes, but the reader branch is tested first and wins.
          val binding: ParameterBinding =
            // Look for a method like fromJson(JsonReader) or fromJson(Point).
            if (
              parameterTypes.isNotEmpty() &&
              parameterTypes[0] == JsonReader::class.java &&
              returnType != Void.TYPE &&
              parameterTypes.drop(1).all {
                it is ParameterizedType && it.rawType == JsonAdapter::class.java
              }
            ) {
              ReflectiveMethodAdapter(
                  annotations = annotations,
                  returnType = returnType,
                  method = declaredMethod,
                  parameterCount = parameterTypes.size,
                  adapter = adapter,
              )
            } else if (parameterTypes.size == 1 && returnType != Void.TYPE) {
              // Here the binding's type is the method's return type, the value it produces, unlike
              // ToJson bindings, which are keyed by their parameter.
              ParameterizedJsonAdapter(
                  datatype = returnType,
                  annotations = annotations,
                  method = declaredMethod,
                  adapter = adapter,
                  requestedNullable = parameterAnnotations[0].any { it.annotationType().simpleName == "Nullable" },
                  parameterTypes = parameterTypes,
                  parameterAnnotations = AdapterLookup.jsonAnnotations(parameterAnnotations[0]),
                  parameterCount = parameterTypes.size,
              )
            } else {
              // Reached for a void method, a method with no parameters, or extra parameters after
              // a non-reader first argument.
              throw IllegalArgumentException(
                  """
              Unexpected signature for $declaredMethod.
              @FromJson method signatures may have one of the following structures:
                  <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;
                  <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;
                  <any access modifier> R fromJson(T value) throws <any>;

            """.trimIndent()
              )
            }
          val conflict = TypeAdapterFinder.find(fromBindings, binding.type, binding.annotations)
          if (conflict != null) {
            throw IllegalStateException(
                """
                  |Conflicting @FromJson methods:
                  |    ${conflict.method}
                  |    ${binding.method}
                  """.trimMargin()
              )
          }
          fromBindings += binding
        }
      }
    }
    // An object with no annotated methods anywhere in its class chain fails here, before anything
    // is inserted, so adapters stays unchanged.
    require(!(toBindings.isEmpty() && fromBindings.isEmpty())) {
      "Expected at least one @ToJson or @FromJson method on ${adapter::class.java.name}"
    }

    // Both lists go into one factory even when one of them is empty.
    adapters.add(insertIndex++, DualDirectionAdapterFactory(toBindings, fromBindings))
    return this
  }

  /**
   * Uses the same cursor as addAdapter, so mixed calls keep their relative order.
   */
  fun addFactory(factory: JsonAdapterFactory): JsonAdapterBuilder {
    adapters.add(insertIndex++, factory)
    return this
  }

}
