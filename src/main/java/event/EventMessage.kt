package event

/**
 * An EventBus message told apart by its code. Subscribers of EventMessage also hear its subtypes.
 */
open class EventMessage(val code: Int)
