/*
 * Groups transcoder entries into named buckets; the order of names in keys decides the order
 * results come back in. getTranscoders and getResourceClasses walk keys in that order and each
 * bucket's entries in list order, keeping entries that accept the requested data class and produce
 * a subtype of the requested resource class. append and prepend add to a bucket, creating it and
 * listing its name on first use, and setKeyOrder reorders the names. Every method locks the
 * registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import codec.DataTranscoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranscoderRegistry {
  /**
   * Bucket names in lookup order; names added by setKeyOrder may have no bucket yet, and the
   * lookups skip them through their null checks.
   */
  public final List<String> keys = new ArrayList<>();
  public final Map<String, List<Entry<?, ?>>> entriesByKey = new HashMap<>();

  public synchronized <Z, R> void append(
      @NonNull String key,
      @NonNull DataTranscoder<Z, R> factory,
      @NonNull Class<Z> dataClass,
      @NonNull Class<R> resourceClass) {
    List<Entry<?, ?>> entries = getOrCreateEntries(key);
    entries.add(new Entry<>(dataClass, resourceClass, factory));
  }

  @NonNull
  public synchronized <Z, R> List<DataTranscoder<Z, R>> getTranscoders(
      @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
    List<DataTranscoder<Z, R>> transcoders = new ArrayList<>();
    // A name listed in keys but missing from entriesByKey gives a null list, which is skipped.
    for (String key : keys) {
      List<Entry<?, ?>> entries = entriesByKey.get(key);
      if (entries != null) {
        for (Entry<?, ?> entry : entries) {
          if (entry.handles(dataClass, resourceClass)) {
            @SuppressWarnings("unchecked")
            Entry<Z, R> typed = (Entry<Z, R>) entry;
            transcoders.add(typed.transcoder);
          }
        }
      }
    }
    return transcoders;
  }

  @NonNull
  public final synchronized List<Entry<?, ?>> getOrCreateEntries(@NonNull String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }
    List<Entry<?, ?>> entries = entriesByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      entriesByKey.put(key, entries);
    }
    return entries;
  }

  @NonNull
  public synchronized <Z, R> List<Class<R>> getResourceClasses(
      @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {

    List<Class<R>> result = new ArrayList<>();
    for (String key : keys) {
      List<Entry<?, ?>> entries = entriesByKey.get(key);
      if (entries != null) {
        for (Entry<?, ?> entry : entries) {
          if (!entry.handles(dataClass, resourceClass)) {
            continue;
          }
          @SuppressWarnings("unchecked")
          Entry<Z, R> typed = (Entry<Z, R>) entry;
          // Keeps one copy of each resource class, at the position where it first matched, even
          // when several buckets produce the same class.
          if (!result.contains(typed.resourceClass)) {
            result.add(typed.resourceClass);
          }
        }
      }
    }
    return result;
  }

  public synchronized <Z, R> void prepend(
      @NonNull String key,
      @NonNull DataTranscoder<Z, R> factory,
      @NonNull Class<Z> dataClass,
      @NonNull Class<R> resourceClass) {
    List<Entry<?, ?>> entries = getOrCreateEntries(key);
    // Index 0 puts the new entry ahead of earlier entries in its bucket, but never ahead of
    // buckets that come earlier in keys.
    entries.add(0, new Entry<>(dataClass, resourceClass, factory));
  }

  /**
   * Example: keys [a, b, c] with keysInOrder [c, x] become [c, x, a, b]: the given names first,
   * then former names that were not given, in their old order.
   */
  public synchronized void setKeyOrder(@NonNull List<String> keysInOrder) {
    List<String> previousKeys = new ArrayList<>(keys);
    keys.clear();
    for (String key : keysInOrder) {
      keys.add(key);
    }
    for (String key : previousKeys) {
      if (!keysInOrder.contains(key)) {
        keys.add(key);
      }
    }
  }

  public static class Entry<Z, R> {
    public final Class<Z> dataClass;

    public final Class<R> resourceClass;

    public final DataTranscoder<Z, R> transcoder;

    public Entry(
        @NonNull Class<Z> dataClass,
        @NonNull Class<R> resourceClass,
        DataTranscoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    /**
     * The two checks run in opposite directions. Example: an entry from CharSequence to Integer
     * handles data String, since CharSequence is assignable from String, and a requested resource
     * Number, since Number is assignable from Integer.
     */
    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
