/*
 * Shared EventAction lambda with an empty body; invoking it does nothing.
 */
package app.emotion

val NoOpAction: EventAction = {}
