/*
 * Adds launching to the intent builder: start() hands the held intent to the context, and
 * startForResult asks for a result only when the context is an Activity, otherwise it falls back
 * to a plain start and the request code is dropped.
 */
package app.intentbuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class ActivityIntentBuilder<I extends ActivityIntentBuilder<I>>
  extends IntentBuilder<I>
{

  public ActivityIntentBuilder(Context context, Class<?> clazz)
  {
    super(context, clazz);
  }

  public ActivityIntentBuilder(Context context, Intent intent)
  {
    super(context, intent);
  }

  public void start()
  {
    context.startActivity(intent);
  }

  public void startForResult(int requestCode)
  {
    if (context instanceof Activity)
    {
      Activity activity = (Activity)context;
      activity.startActivityForResult(intent, requestCode);
    } else
    {
      context.startActivity(intent);
    }
  }

}
