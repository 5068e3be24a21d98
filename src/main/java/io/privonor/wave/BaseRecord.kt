package io.privonor.wave

/** A status the VAST player sends to its status listener: FlagOption, IntPair or NoneOption. */
abstract class BaseRecord(marker: Int)
