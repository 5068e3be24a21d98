package io.privonor.wave

/**
 * Builds a new parser on every call from the lazily held dependencies.
 */
object VastParserProvider : () -> VastParser {
  override fun invoke(): VastParser = VastParser(
      LazyDependencies.CONTEXT_HOLDER.value as ContextHolder,
      LazyDependencies.NETWORK_REQUESTER.value as NetworkRequester
  )
}
