package event

/** Asks the listeners to reload their data; 9001 follows a payment. */
class RefreshEvent(code: Int) : EventMessage(code)
