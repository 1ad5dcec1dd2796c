package event

/** An EventBus message told apart by its code. */
open class EventMessage(val code: Int)
