package z1

/** What the call-record list asks its presenter for. */
sealed class CallRecordIntent {
    object Refresh : CallRecordIntent()
    object LoadMore : CallRecordIntent()
}
