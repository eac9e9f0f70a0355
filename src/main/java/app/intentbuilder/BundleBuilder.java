/*
 * Fluent builder that collects typed key/value pairs into one Bundle. Each put method stores its
 * value under the key in the shared bundle field and returns the builder cast to the subclass type
 * I, so calls chain. Subclasses turn the collected bundle into a result of type F through build(),
 * and getBundle returns the very bundle instance the put calls filled.
 */
package app.intentbuilder;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleBuilder<I extends BundleBuilder<I, F>, F> extends BuilderBase
{

  /**
   * Public and mutable, so callers may add to it or replace it directly; whatever it holds is what
   * build() and getBundle() see. Each builder instance starts with its own empty bundle.
   */
  public Bundle bundle = new Bundle();

  /**
   * Putting a key that already exists replaces the earlier value, whatever its type; the same
   * holds for every put method here.
   */
  public I putIntegerArrayList(String key, ArrayList<Integer> value)
  {
    bundle.putIntegerArrayList(key, value);
    // Unchecked cast that holds only when the subclass declares itself as I, e.g. class FooBuilder
    // extends BundleBuilder<FooBuilder, Foo>. If a subclass names another type, the failure
    // appears where the caller uses the result, not here.
    return (I)this;
  }

  public I putParcelableArrayList(String key, ArrayList<? extends Parcelable> value)
  {
    bundle.putParcelableArrayList(key, value);
    return (I)this;
  }

  public I putStringArrayList(String key, ArrayList<String> value)
  {
    bundle.putStringArrayList(key, value);
    return (I)this;
  }

  /**
   * Copies every mapping of the given bundle into this builder's bundle, and incoming values
   * overwrite keys already present. The parameter shadows the field, hence this.bundle.
   */
  public I putAll(Bundle bundle)
  {
    this.bundle.putAll(bundle);
    return (I)this;
  }

  public I putByte(String key, byte value)
  {
    bundle.putByte(key, value);
    return (I)this;
  }

  public I putChar(String key, char value)
  {
    bundle.putChar(key, value);
    return (I)this;
  }

  public I putDouble(String key, double value)
  {
    bundle.putDouble(key, value);
    return (I)this;
  }

  public I putFloat(String key, float value)
  {
    bundle.putFloat(key, value);
    return (I)this;
  }

  public I putInt(String key, int value)
  {
    bundle.putInt(key, value);
    return (I)this;
  }

  public I putLong(String key, long value)
  {
    bundle.putLong(key, value);
    return (I)this;
  }

  public I putBundle(String key, Bundle value)
  {
    bundle.putBundle(key, value);
    return (I)this;
  }

  public I putParcelable(String key, Parcelable value)
  {
    bundle.putParcelable(key, value);
    return (I)this;
  }

  public I putSparseParcelableArray(String key, SparseArray<? extends Parcelable> value)
  {
    bundle.putSparseParcelableArray(key, value);
    return (I)this;
  }

  public I putSerializable(String key, Serializable value)
  {
    bundle.putSerializable(key, value);
    return (I)this;
  }

  public I putCharSequence(String key, CharSequence value)
  {
    bundle.putCharSequence(key, value);
    return (I)this;
  }

  public I putString(String key, String value)
  {
    bundle.putString(key, value);
    return (I)this;
  }

  public I putShort(String key, short value)
  {
    bundle.putShort(key, value);
    return (I)this;
  }

  public I putBoolean(String key, boolean value)
  {
    bundle.putBoolean(key, value);
    return (I)this;
  }

  public I putByteArray(String key, byte[] value)
  {
    bundle.putByteArray(key, value);
    return (I)this;
  }

  public I putCharArray(String key, char[] value)
  {
    bundle.putCharArray(key, value);
    return (I)this;
  }

  public I putDoubleArray(String key, double[] value)
  {
    bundle.putDoubleArray(key, value);
    return (I)this;
  }

  public I putFloatArray(String key, float[] value)
  {
    bundle.putFloatArray(key, value);
    return (I)this;
  }

  public I putIntArray(String key, int[] value)
  {
    bundle.putIntArray(key, value);
    return (I)this;
  }

  public I putLongArray(String key, long[] value)
  {
    bundle.putLongArray(key, value);
    return (I)this;
  }

  public I putParcelableArray(String key, Parcelable[] value)
  {
    bundle.putParcelableArray(key, value);
    return (I)this;
  }

  public I putStringArray(String key, String[] value)
  {
    bundle.putStringArray(key, value);
    return (I)this;
  }

  public I putShortArray(String key, short[] value)
  {
    bundle.putShortArray(key, value);
    return (I)this;
  }

  public I putBooleanArray(String key, boolean[] value)
  {
    bundle.putBooleanArray(key, value);
    return (I)this;
  }

  /**
   * Subclasses read the bundle filled by the put calls and turn it into their result type.
   */
  public abstract F build();

  public Bundle getBundle()
  {
    return bundle;
  }
}
