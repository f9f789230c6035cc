/*
 * Ordered list of data-class and encoder pairs, guarded by the registry's lock. get returns the
 * encoder of the first entry whose class equals the requested class or is a supertype of it, or
 * null when no entry matches. prepend places an entry ahead of all earlier ones so it is found
 * first, and append places it last.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.DataEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
  public final List<Entry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void append(@NonNull Class<Z> dataClass, @NonNull DataEncoder<Z> encoder) {
    encoders.add(new Entry<>(dataClass, encoder));
  }

  @Nullable
  public synchronized <Z> DataEncoder<Z> get(@NonNull Class<Z> dataClass) {
    // Example: with entries for Object then String, get(String.class) returns the Object encoder,
    // because that entry is checked first.
    for (int i = 0, size = encoders.size(); i < size; i++) {
      @SuppressWarnings("unchecked")
      Entry<Z> current = (Entry<Z>) encoders.get(i);
      if (current.handles(dataClass)) {
        return current.encoder;
      }
    }
    return null;
  }

  public synchronized <Z> void prepend(@NonNull Class<Z> dataClass, @NonNull DataEncoder<Z> encoder) {
    encoders.add(0, new Entry<>(dataClass, encoder));
  }

  public static final class Entry<T> {
    public final Class<T> dataClass;

    public final DataEncoder<T> encoder;

    public Entry(@NonNull Class<T> dataClass, @NonNull DataEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
