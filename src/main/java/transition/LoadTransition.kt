/*
 * Gives Glide's request Transition type a shorter local name.
 */
package transition

typealias LoadTransition<T> = com.bumptech.glide.request.transition.Transition<T>
