/*
 * Ordered list of data-class and handler pairs, guarded by the registry's lock. findHandler walks
 * the pairs in registration order and returns the first handler whose class equals the requested
 * class or is a supertype of it, or null when none matches. register only appends, so a handler
 * for a broad type registered early hides more specific handlers registered later.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.DataHandler;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull DataHandler<T> handler) {
        entries.add(new Entry<>(dataClass, handler));
    }

    @Nullable
    public synchronized <T> DataHandler<T> findHandler(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : entries) {
            if (entry.matches(dataClass)) {
                @SuppressWarnings("unchecked")
                Entry<T> typed = (Entry<T>) entry;
                return typed.handler;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final DataHandler<T> handler;

        public Entry(@NonNull Class<T> type, @NonNull DataHandler<T> handler) {
            this.type = type;
            this.handler = handler;
        }

        public boolean matches(@NonNull Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}
