package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Implementations add or replace Glide components through the Registry they are given.
 */
@Deprecated
public interface ComponentRegistrar {
    /**
     * Applies custom configuration to the given {@link Glide} instance.
     *
     * @param context  Context to use to load resources.
     * @param glide    The {@link Glide} instance.
     * @param registry A {@link Registry} instance to register generic Glide components.
     */
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
