/*
 * Adds service control to the intent builder: startService and stopService pass the held intent to
 * the context and return what the context reports, the started component name and whether a
 * service was stopped.
 */
package app.intentbuilder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public abstract class ServiceIntentBuilder<I extends ServiceIntentBuilder<I>>
  extends IntentBuilder<I> {

  public ServiceIntentBuilder(Context context, Class<?> clazz)
  {
    super(context, clazz);
  }

  public ServiceIntentBuilder(Context context, Intent intent)
  {
    super(context, intent);
  }

  public ComponentName startService()
  {
    return context.startService(intent);
  }

  public boolean stopService()
  {
    return context.stopService(intent);
  }
}
