/*
 * Switches audio output between speakerphone and earpiece from proximity sensor readings and tells
 * a listener of each switch. startListening registers a sensor listener that calls routeAudio and
 * then the route listener on every reading; stopListening unregisters it, so the two calls go in
 * pairs. routeAudio also sets the audio mode and the stream volume for the chosen route, and the
 * volume helpers convert between percent and the stream's own steps.
 */
package nortatec;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;

/**
 * Routes audio between earpiece and speakerphone depending on the proximity
 * sensor. A {@link RouteListener} is notified on every sensor change.
 */
@Deprecated
public class ProximityAudioRouter {

  private Context context;
  private SensorManager sensorManager;
  private Sensor proximitySensor;
  private RouteListener listener;
  private AudioManager audioManager;

  public ProximityAudioRouter(Context context) {
    // The audio manager is fetched once here, and every method uses that instance.
    this.context = context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Null is ignored, so a listener, once set, cannot be cleared through this method.
   */
  public void setListener(RouteListener listener) {
    if (listener != null) {
      this.listener = listener;
    }
  }

  /**
   * Reads the music stream for the speakerphone and the voice-call stream otherwise; e.g. volume 7
   * of max 15 gives (int)(7 * 6.666…) = 46. A max of zero returns 0 so that it is never divided
   * by.
   */
  public int getVolumePercent(boolean speakerphone) {
    int stream = speakerphone ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
    int maxVolume = audioManager.getStreamMaxVolume(stream);
    if (maxVolume == 0) {
      return 0;
    } else {
      float onePercentVolume = (float) 100 / maxVolume;
      int volume = audioManager.getStreamVolume(stream);
      return (int) (volume * onePercentVolume);
    }
  }

  public void routeAudio(boolean speakerphone) {
    if (speakerphone) {
      audioManager.setSpeakerphoneOn(true);
      audioManager.setMode(AudioManager.MODE_NORMAL);
      // Re-applies the music stream's current volume with no flags, so the level stays the same
      // and no UI is shown.
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
    } else {
      audioManager.setSpeakerphoneOn(false);
      // Lollipop and later use communication mode and older versions use in-call mode; both
      // branches then raise the voice-call stream to its maximum.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
      } else {
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
      }
    }
  }

  public void startListening() {
    // The sensor manager is fetched again on every start, and stopListening relies on this field,
    // so a stop before any start does nothing.
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    if (sensorManager != null && sensorListener != null) {
      proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
      sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
  }

  public void stopListening() {
    if (sensorManager != null && sensorListener != null) {
      sensorManager.unregisterListener(sensorListener);
    }
  }

  public void setVolume(int volume) {
    // Clamped to 0..100 and scaled to the music stream's steps before being applied.
    volume = Math.max(Math.min(volume, 100), 0);
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // E.g. 50 with a max of 15 gives round(7.5) = 8; the float divisor keeps the fraction until
    // rounding.
    volume = Math.round(volume * maxVolume / 100f);
    // FLAG_PLAY_SOUND plays a feedback sound for the change.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
  }

  public void setAudioMode(int mode) {
    audioManager.setMode(mode);
  }

  private SensorEventListener sensorListener = new SensorEventListener() {
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
      // A reading at or beyond the sensor's maximum range counts as far and routes to the
      // speakerphone, and anything closer routes to the earpiece. Routing happens before the
      // listener is told, and it runs on every event, even when the state has not changed.
      if (sensorEvent.values[0] >= proximitySensor.getMaximumRange()) {
        routeAudio(true);
        if (listener != null) {
          listener.onProximityChanged(true);
        }
      } else {
        routeAudio(false);
        if (listener != null) {
          listener.onProximityChanged(false);
        }
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
  };

  public interface RouteListener {
    /**
     * Called on every proximity sensor change.
     *
     * @param isFar true when nothing is near the sensor and audio goes to the speakerphone,
     *              false when audio goes to the earpiece
     */
    void onProximityChanged(boolean isFar);
  }
}
