package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import key.AreaNode;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transcode.DefaultTranscoder;

/**
 * Caches a load path found for a given data, resource and transcode class, or an indication that
 * no path can be found.
 */
public class LoadPathCache {
    // Stored in place of a missing path to mark that the lookup was already done and found nothing.
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new DefaultTranscoder(),
                                    null)),
                    null);
    /**
     * Values are never null once stored, because put substitutes EMPTY_LOAD_PATH, so a null from
     * get means no lookup yet.
     */
    public final ArrayMap<AreaNode, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
    public final AtomicReference<AreaNode> keyRef = new AtomicReference<>();

    /**
     * Returns the cached {@link LoadPath} for the given classes, possibly
     * {@link #EMPTY_LOAD_PATH} if the lookup has already been attempted and no path
     * exists, or {@code null} if no lookup has been attempted yet.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        AreaNode key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath<?, ?, ?> result;
        // ArrayMap is not thread-safe, so every read and write locks on the map.
        synchronized (loadPaths) {
            result = loadPaths.get(key);
        }
        // Hands the key back as the spare for the next lookup; only one spare is kept at a time.
        keyRef.set(key);
        return (LoadPath<Data, TResource, Transcode>) result;
    }

    public final AreaNode getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Takes the single spare key so two threads never mutate the same key object; a fresh key
        // is made when none is spare.
        AreaNode key = keyRef.getAndSet(null);
        if (key == null) {
            key = new AreaNode();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /** Caches the given load path, which may be {@code null}. */
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> path) {
        synchronized (loadPaths) {
            // A new key is stored, never the reusable spare, because the spare is changed by later
            // lookups and would corrupt the map.
            loadPaths.put(
                    new AreaNode(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_LOAD_PATH : path);
        }
    }

    public boolean isEmptyLoadPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_LOAD_PATH.equals(path);
    }
}
