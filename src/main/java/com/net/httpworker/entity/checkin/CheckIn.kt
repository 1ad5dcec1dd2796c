package com.net.httpworker.entity.checkin

/**
 * One day of the 7-day check-in: its coin award and whether it is checked.
 */
class CheckInTask(var day: Int = 0, var award: Int = 0, var checked: Boolean = false)

/**
 * is_first: today's check-in is still to be done.
 */
class CheckInTaskListResponse(var list: List<CheckInTask>? = null, var is_first: Boolean = false)
