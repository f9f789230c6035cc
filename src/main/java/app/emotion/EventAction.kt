package app.emotion

/**
 * An action run for an event, with no argument and no result.
 */
typealias EventAction = () -> Unit
