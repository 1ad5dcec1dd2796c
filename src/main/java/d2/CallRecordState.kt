package d2

import com.net.httpworker.response.CallRecord

/** What the call-record list shows: the page loaded, its records, and the loading, empty and error views. */
data class CallRecordState(
    val isSuccess: Boolean = false,
    val showEmptyView: Boolean = false,
    val showErrorView: Boolean = false,
    val loading: Boolean = false,
    val callRecordList: List<CallRecord>? = null,
    val page: Int = 1
)
