package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for an app. Every binding adapter
 * of this app is static (app.share.ViewBindingAdapters, app.imageload), so it has no getters.
 */
public interface DataBindingComponent {
}
