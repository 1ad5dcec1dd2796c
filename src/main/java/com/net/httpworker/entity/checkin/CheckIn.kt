/*
 * A check-in day with its award and checked state, and the list of days with a first-time flag.
 */
package com.net.httpworker.entity.checkin

class CheckInTask(var day: Int = 0, var award: Int = 0, var checked: Boolean = false)

class CheckInTaskListResponse(var list: List<CheckInTask>? = null, var is_first: Boolean = false)
