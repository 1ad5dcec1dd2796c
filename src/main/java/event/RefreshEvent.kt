package event

/**
 * Asks the listeners to reload their data (9001: a payment succeeded).
 */
class RefreshEvent(code: Int) : EventMessage(code)
