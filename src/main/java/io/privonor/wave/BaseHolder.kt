package io.privonor.wave

/** The connection kinds NetworkTypeMonitor reports: UnknownValue, WifiNetwork, EthernetConnection, MobileNetworkInfo. */
abstract class BaseHolder(val kind: Int)
