/*
 * Combines ComponentRegistrar and ModuleConfiguration in one deprecated interface.
 */
package app.glide;

@Deprecated
public interface RegistryModule extends ComponentRegistrar, ModuleConfiguration {
}
