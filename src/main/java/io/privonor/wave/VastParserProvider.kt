package io.privonor.wave

/**
 * Builds a new parser on every call from the lazily held dependencies.
 */
object VastParserProvider : () -> VastParser {
  override fun invoke(): VastParser = VastParser(
      LazyDependencies.contextHolder.value,
      LazyDependencies.networkRequester.value
  )
}
