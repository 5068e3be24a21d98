package io.privonor.wave

/** The encoded name tables under the names their readers use; see TransformKeyBytes. */
internal typealias ObfuscatedNameTable = IntentAction
internal typealias ReflectionName = IntentAction
internal typealias ReflectionNames = IntentAction
internal typealias EncodedClassNames = CallbackMethodNames
internal typealias ImpressionClassNames = CallbackMethodNames
