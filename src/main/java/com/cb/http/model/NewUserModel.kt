/*
 * Another name for UserModel; both names denote one class.
 */
package com.cb.http.model

typealias NewUserModel = UserModel
