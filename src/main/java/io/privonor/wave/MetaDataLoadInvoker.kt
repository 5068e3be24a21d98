/*
 * Defers MetaDataReader.loadMetaData on the given reader until invoked.
 */
package io.privonor.wave

class MetaDataLoadInvoker(private val source: MetaDataReader) : () -> Any? {
  override fun invoke(): Any? = MetaDataReader.loadMetaData(source)
}
