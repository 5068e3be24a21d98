package io.privonor.wave

/**
 * The load state of one placement in AdHandler.placementStates.
 */
abstract class BaseModel

object IdleState : BaseModel() {
    override fun toString() = "Idle"
}

object RequestingState : BaseModel() {
    override fun toString() = "Requesting"
}

object PreparingState : BaseModel() {
    override fun toString() = "Preparing"
}

typealias AdLoadResult = BaseModel

typealias FailedResult = Failed
