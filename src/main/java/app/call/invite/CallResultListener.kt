/*
 * Reports an operation's outcome: success, or failure with an optional code and message.
 */
package app.call.invite

interface CallResultListener {
    fun onSucceeded()
    fun onFailed(errorCode: Int?, errorMessage: String?)
}
