/*
 * Caches a list of classes for each data, resource and transcode class triple, keyed by AreaNode.
 * get reuses one spare key held in keyRef instead of allocating a key for every lookup, while put
 * stores a newly built key, so a key held in the map is never the spare that later lookups change.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import key.AreaNode;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    public final AtomicReference<AreaNode> keyRef = new AtomicReference<>();
    public final ArrayMap<AreaNode, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(
            @NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
        AreaNode key = keyRef.getAndSet(null);
        if (key == null) {
            key = new AreaNode(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        final List<Class<?>> classes;
        synchronized (cache) {
            classes = cache.get(key);
        }
        // The spare is handed back only after the lookup ends; a concurrent get that finds keyRef
        // empty builds its own key.
        keyRef.set(key);
        return classes;
    }

    public void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            cache.put(new AreaNode(dataClass, resourceClass, transcodeClass), classes);
        }
    }
}
