/*
 * Fluent wrapper around one Intent and the Context used to create or send it. Every mutator writes
 * straight into the held intent and returns the builder as the subclass type, so calls chain.
 * Subclasses add the step that sends the intent, which is why the context is kept alongside it.
 * Both fields are fixed at construction, so a builder always works on the same intent object,
 * including one passed in from outside.
 */
package app.intentbuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentBuilder<I extends IntentBuilder<I>> extends BuilderBase {

  /**
   * The reference is final, but the Intent itself is mutable and is what every put and set method
   * changes.
   */
  public final Intent intent;
  /**
   * Kept for subclasses to launch the intent with; if it is an Activity, the builder holds on to
   * it for as long as the builder lives.
   */
  public final Context context;

  public IntentBuilder(Context context, Class<?> clazz)
  {
    // Builds an explicit intent that targets clazz inside the given context's package, then hands
    // it to the other constructor.
    this(context, new Intent(context, clazz));
  }

  public IntentBuilder(Context context, Intent intent)
  {
    // The given intent is held, not copied, so changes made through this builder are visible to
    // anyone else holding it, and the other way round.
    this.context = context;
    this.intent = intent;
  }

  public Intent getIntent()
  {
    return intent;
  }

  public Context getContext()
  {
    return context;
  }

  @SuppressWarnings("unchecked")
  public I putIntegerArrayListExtra(String name, ArrayList<Integer> value)
  {
    intent.putIntegerArrayListExtra(name, value);
    // Unchecked cast that is only sound when the subclass passes itself as I; each mutator below
    // relies on the same rule.
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putParcelableArrayListExtra(String name, ArrayList<? extends Parcelable> value)
  {
    intent.putParcelableArrayListExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putStringArrayListExtra(String name, ArrayList<String> value)
  {
    intent.putStringArrayListExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I setAction(String action)
  {
    intent.setAction(action);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putByteExtra(String name, byte value)
  {
    // The parameter's static type selects the putExtra(String, byte) overload, so the extra is
    // stored as a byte and must be read back with the byte getter; each typed method below works
    // the same way.
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putCharExtra(String name, char value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putDoubleExtra(String name, double value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putFloatExtra(String name, float value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putIntExtra(String name, int value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putLongExtra(String name, long value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putBundleExtra(String name, Bundle value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putParcelableExtra(String name, Parcelable value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putSerializableExtra(String name, Serializable value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putCharSequenceExtra(String name, CharSequence value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putStringExtra(String name, String value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putShortExtra(String name, short value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putBooleanExtra(String name, boolean value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putByteArrayExtra(String name, byte[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putCharArrayExtra(String name, char[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putDoubleArrayExtra(String name, double[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putFloatArrayExtra(String name, float[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putIntArrayExtra(String name, int[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putLongArrayExtra(String name, long[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putParcelableArrayExtra(String name, Parcelable[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putStringArrayExtra(String name, String[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putShortArrayExtra(String name, short[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  @SuppressWarnings("unchecked")
  public I putBooleanArrayExtra(String name, boolean[] value)
  {
    intent.putExtra(name, value);
    return (I)this;
  }

  /**
   * Copies all extras of src into the held intent, replacing any with the same name; other parts
   * of src, such as its action, are not taken.
   */
  @SuppressWarnings("unchecked")
  public I putExtras(Intent src)
  {
    intent.putExtras(src);
    return (I)this;
  }

  /**
   * Replaces all existing flags rather than adding to them, so setFlags(A) followed by setFlags(B)
   * leaves only B.
   */
  @SuppressWarnings("unchecked")
  public I setFlags(int flags)
  {
    intent.setFlags(flags);
    return (I)this;
  }

}
