/*
 * A no-op click handler, used as TitleBar's default back action.
 */
package app.titlebar

internal object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
