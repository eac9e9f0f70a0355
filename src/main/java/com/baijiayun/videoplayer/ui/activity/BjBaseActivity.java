/*
 * Base activity for the player UI. It tracks orientation, routes back presses, and adds or removes
 * fragments with commits that tolerate state loss. It also runs a background-play media
 * notification: checkOrCreateNotificationChannel makes sure the channel exists and prompts the
 * user when notifications are off. createNotification(...) stores the title, text, durations,
 * icons and target activity, opens a MediaSession and posts the notification. updatePlayState and
 * updatePlayTime change the stored fields and post again, but only after that first build, and
 * onDestroy cancels the notification and releases the session.
 */
package com.baijiayun.videoplayer.ui.activity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.playback.BaseDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentTransaction;

public class BjBaseActivity extends AppCompatActivity {
  /**
   * Set from the current configuration in onCreate and kept in step by onConfigurationChanged;
   * onBackPressed reads it.
   */
  public boolean isLandscape;
  
  private int smallIcon;
  private int largeIcon;
  private int playIcon;
  private String mContentTitle;
  private String mContentText;
  private long maxDuration;
  private long currentDuration;
  private Class toActivity;
  private MediaSessionCompat mediaSession;
  
  /**
   * The same id is used to create the channel and to build the notification; on API 26+ a
   * notification whose channel does not exist is not shown.
   */
  private final String channelId = "background_play";
  /**
   * Every post uses this id, so each one replaces the previous notification; onDestroy cancels id
   * 0 directly.
   */
  private final int notificationId = 0;
  /**
   * Non-null once the notification is first built; the update methods check it so that calls made
   * before createNotification(...) do nothing.
   */
  private Notification notification;
  
  
  /**
   * 创建后台播放通知渠道，通知未开启时弹窗引导用户开启
   */
  public void checkOrCreateNotificationChannel() {
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    // The dialog depends only on this flag, so it is shown at any API level whenever app
    // notifications are off.
    boolean isNotificationEnabled = notificationManager.areNotificationsEnabled();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
      // The channel is created only when missing, and IMPORTANCE_LOW keeps its notifications
      // silent.
      if (channel == null) {
        channel = new NotificationChannel(channelId, "后台播放", NotificationManager.IMPORTANCE_LOW);
        NotificationManager backgroundChannel = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        backgroundChannel.createNotificationChannel(channel);
      }
    }
    if (!isNotificationEnabled) {
      showNotificationDialog();
    }
  }
  
  private void showNotificationDialog() {
    // The dialog can't be cancelled and both buttons finish this activity, so declining
    // notifications also leaves the screen.
    new AlertDialog.Builder(this)
      .setCancelable(false)
      .setMessage(getString(R.string.bjy_player_background_play_dialog_text))
      .setPositiveButton(getString(R.string.bjy_player_background_play_dialog_positive_text), (dialog, which) -> {
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
          //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
          intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
          intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
          intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//这种方案适用于 API 21——25，即 5.0——7.1 之间的版本可以使用
          intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
          intent.putExtra("app_package", getPackageName());
          intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {//其他
          // Below API 21 this falls back to the app details screen, addressed by a package: URI.
          intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
        // The activity finishes right after launching settings and does not wait for the user to
        // return.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      })
      .setNegativeButton(getString(R.string.bjy_player_background_play_dialog_negative_text), (dialog, which) -> {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      })
      .create()
      .show();
  }
  
  /**
   * 创建播放通知
   *
   * @param title        通知标题
   * @param contentText  通知内容
   * @param maxDuration  最大时长
   * @param toActivity   跳转activity
   */
  public void createNotification(String title, String contentText, long maxDuration, long currentDuration,
                                 int largeIcon,
                                 int smallIcon,
                                 int playIcon,
                                 Class toActivity) {
    mContentTitle = title;
    mContentText = contentText;
    this.maxDuration = maxDuration;
    this.currentDuration = currentDuration;
    this.largeIcon = largeIcon;
    this.smallIcon = smallIcon;
    this.playIcon = playIcon;
    this.toActivity = toActivity;
    // The session supplies the token for MediaStyle and forwards seek requests from system media
    // controls to notificationSeekTo.
    mediaSession = new MediaSessionCompat(this, "bjyplayer");
    mediaSession.setCallback(new MediaSessionCompat.Callback() {
      @Override
      public void onSeekTo(long pos) {
        notificationSeekTo(pos);
      }
    });
    mediaSession.setActive(true);
    // All fields must be assigned before this call, since the private builder reads only them.
    createNotification();
  }
  
  /**
   * Empty hook that subclasses override to move playback when the user seeks from the media
   * controls.
   */
  public void notificationSeekTo(long pos) {
  
  }
  
  /**
   * 更新通知的标题内容
   */
  public void updateNotificationContent(String title, String contentText) {
    // This only stores the strings; they appear the next time updatePlayState or updatePlayTime
    // rebuilds the notification.
    if (notification == null) return;
    this.mContentTitle = title;
    this.mContentText = contentText;
  }
  
  /**
   * 更新通知到最新状态,包括播放状态、进度
   */
  private void createNotification() {
    // Each call rebuilds and posts everything again. The state is always STATE_PLAYING at speed 1
    // with position currentDuration, so updatePlayTime(30000, 600000) gives position 30000 and a
    // duration of 600000 in the metadata, which MediaSession treats as milliseconds.
    PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
      .setActions(PlaybackStateCompat.ACTION_SEEK_TO
        | PlaybackStateCompat.ACTION_PLAY
        | PlaybackStateCompat.ACTION_PLAY_PAUSE)
      .setState(PlaybackStateCompat.STATE_PLAYING, currentDuration, 1f, 0);
    mediaSession.setPlaybackState(stateBuilder.build());
    MediaMetadataCompat mediaMetaData = new MediaMetadataCompat.Builder()
      .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
        BitmapFactory.decodeResource(getResources(), largeIcon))
      .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mContentTitle)
      .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, maxDuration)
      .build();
    mediaSession.setMetadata(mediaMetaData);
    
    Intent resultIntent = new Intent(this, toActivity);
    // SINGLE_TOP reuses an existing top instance of the target activity, and NEW_TASK allows the
    // start from outside an activity context.
    resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    // The tracking hooks around getActivity and getBroadcast record the intents for analytics and
    // do not change the PendingIntent.
    PushAutoTrackHelper.hookIntentGetActivity(this, 0, resultIntent, 0);
    PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);
    PushAutoTrackHelper.hookPendingIntentGetActivity(resultPendingIntent, this, 0, resultIntent, 0);

    // setPackage limits this broadcast to receivers inside this app.
    Intent playIntent = new Intent("action_notification_control_play");
    playIntent.setPackage(getPackageName());
    PushAutoTrackHelper.hookIntentGetBroadcast(this, 0, playIntent, 0);
    PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 0, playIntent, 0);
    PushAutoTrackHelper.hookPendingIntentGetBroadcast(playPendingIntent, this, 0, playIntent, 0);

    notification = new NotificationCompat.Builder(this, channelId)
      .setContentTitle(mContentTitle)
      .setContentText(mContentText)
      .setLargeIcon(BitmapFactory.decodeResource(getResources(), largeIcon))
      .setSmallIcon(smallIcon)
      .setContentIntent(resultPendingIntent)
      .addAction(new NotificationCompat.Action(playIcon, "pause_or_play", playPendingIntent))
      .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken()).setShowActionsInCompactView(0))
      .setAutoCancel(false)
      .setShowWhen(false)
      .build();
    // This replaces the flags the builder set with FLAG_NO_CLEAR alone, so clearing all
    // notifications does not remove it.
    notification.flags = Notification.FLAG_NO_CLEAR;
    NotificationManagerCompat.from(this).notify(notificationId, notification);
  }
  
  /**
   * 更新通知播放状态
   */
  public void updatePlayState(int resPlayIconId) {
    if (notification == null) return;
    // The caller passes a play or pause drawable, which becomes the action icon that shows the
    // current state.
    this.playIcon = resPlayIconId;
    createNotification();
  }
  
  /**
   * 更新通知时间进度
   */
  public void updatePlayTime(long currentDuration, long maxDuration) {
    if (notification == null) return;
    this.currentDuration = currentDuration;
    this.maxDuration = maxDuration;
    createNotification();
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }
  
  @Override
  public void onBackPressed() {
    // In landscape, back first rotates to portrait, and the next press leaves through super.
    if (isLandscape) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      super.onBackPressed();
    }
  }
  
  /**
   * Leaves at once, skipping the landscape rule in onBackPressed.
   */
  public void onBackPressedExitImmediately() {
    super.onBackPressed();
  }
  
  /**
   * 是否屏幕横屏
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      isLandscape = true;
      // This calls the hook below, not View.requestLayout.
      requestLayout(true);
    } else {
      isLandscape = false;
      requestLayout(false);
    }
  }
  
  /**
   * 屏幕方向变化时回调
   */
  public void requestLayout(boolean isLandscape) {
  }
  
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    // 0 matches notificationId.
    notificationManager.cancel(0);
    // mediaSession is still null if createNotification(...) never ran.
    if (mediaSession != null) {
      mediaSession.release();
    }
  }
  
  /**
   * A null tag adds the fragment untagged. commitAllowingStateLoss allows the commit after
   * onSaveInstanceState without throwing, but the change can be lost when state is restored.
   */
  public void addFragment(int layout, Fragment fragment, boolean addToBackStack, String tag) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    if (tag == null) {
      fragmentTransaction.add(layout, fragment);
    } else {
      fragmentTransaction.add(layout, fragment, tag);
    }
    fragmentTransaction.commitAllowingStateLoss();
  }
  
  /**
   * Shorthand that adds the fragment without a tag.
   */
  public void addFragment(int layout, Fragment fragment, boolean addToBackStack) {
    addFragment(layout, fragment, addToBackStack, null);
  }
  
  /**
   * Shorthand with addToBackStack set to false.
   */
  public void addFragment(int layout, Fragment fragment, String tag) {
    addFragment(layout, fragment, false, tag);
  }
  
  public void addFragment(int layout, Fragment fragment) {
    addFragment(layout, fragment, false);
  }
  
  public void removeFragment(Fragment fragment) {
    if (fragment == null) return;
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.remove(fragment);
    fragmentTransaction.commitAllowingStateLoss();
  }
  
  public void showDialogFragment(final BaseDialogFragment fragment) {
    // The tag joins the class name and hashCode, so several instances of one dialog class get
    // distinct tags and the dismiss listener can find this exact one.
    fragment.show(getSupportFragmentManager().beginTransaction(), fragment.getClass().getSimpleName() + fragment.hashCode());
    // Running pending transactions makes show take effect now, so getDialog returns the created
    // dialog instead of null.
    getSupportFragmentManager().executePendingTransactions();
    // This replaces the dismiss listener that DialogFragment sets on its dialog, so the fragment
    // is removed by hand here.
    fragment.getDialog().setOnDismissListener(dialogInterface -> {
      // Removal is skipped while the activity is finishing, since its fragments go away with it.
      if (!isFinishing()) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName() + fragment.hashCode());
        if (dialogFragment != null) {
          fragmentTransaction.remove(dialogFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
      }
    });
  }
}
