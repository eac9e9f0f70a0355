// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

import android.widget.ImageView;

import com.lanberio.widget.PPTDraw.PPTDrawView;

/**
 * Stand-in for the Duobei (lanberio) SDK's DuobeiNativeViewCallback: the native views the player
 * draws slides into.
 */
public interface DuobeiNativeViewCallback {

    /**
     * The slide view: the player reports the image path of each slide it shows.
     */
    interface PPTPageCallback {

        ImageView getPPTView();

        PPTDrawView getmPPTDrawView();

        void setInitImageURI(String path);

        void initPlayer(String videoUrl, String roomChatParticipant, String initImageUri, String ppturl);

        void slideChange(int index, String path);

        void pptChanged(int index, String path);

        void playFinish(String path);
    }
}
