package io.privonor.wave

import java.lang.reflect.Type

// The JSON core comes from com.squareup.moshi; these names join the ones the files use for it.
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias JsonTypeAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias Types = com.squareup.moshi.Types
typealias Util = com.squareup.moshi.internal.Util
typealias JsonUtil = com.squareup.moshi.internal.Util

// The registry is moshi's Moshi under the names the files use for it. Joshi.kt, the vendored copy of
// it, stays out of the build.
typealias Moshi = com.squareup.moshi.Moshi
typealias JsonMapper = com.squareup.moshi.Moshi
typealias JsonAdapterRegistry = com.squareup.moshi.Moshi

/** Selects a name by the [PrefixedOptions] the adapters keep. */
fun JsonReader.selectName(options: PrefixedOptions): Int = selectName(options.readerOptions())

/** Selects a string value by the [PrefixedOptions] the adapters keep. */
fun JsonReader.selectString(options: PrefixedOptions): Int = selectString(options.readerOptions())

typealias ToJsonMarker = com.squareup.moshi.ToJson
typealias FromJsonMarker = com.squareup.moshi.FromJson

/** Marks a class whose adapter is generated (the class name plus JsonAdapter). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class GenerateAdapter

/** The registry's lookup under the name the files use for it. */
fun <T> Moshi.lookupAdapter(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
    adapter(type, annotations, fieldName)

fun <T> Moshi.getAdapter(type: Class<T>): JsonAdapter<T> = adapter(type)

/** The data error of the JSON layer (a value of the wrong shape or out of range). */
typealias SdkException2 = com.squareup.moshi.JsonDataException

/** Reads an int in [min]..[max] (inclusive), else throws naming [expected] and the reader path. */
fun JsonReader.expectInt(expected: String, min: Int, max: Int): Int {
    val result = nextInt()
    if (result !in min..max) throw SdkException2("Expected $expected but was $result at path $path")
    return result
}
