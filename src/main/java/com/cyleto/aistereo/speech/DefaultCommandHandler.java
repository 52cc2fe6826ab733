/*
 * Default handling of recognised voice actions, keyed on the MessageMode's event action string.
 * prepare sets flags and the spoken answer. dispatch performs the effect: it drives the shared
 * music service, changes the music stream volume, or places a call. Actions that match no case
 * leave the mode unchanged.
 */
package com.cyleto.aistereo.speech;

import android.content.Context;
import android.media.AudioManager;

import com.cyleto.aistereo.activity.SpeakerActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.model.MessageMode;

public class DefaultCommandHandler implements CommandHandler {

    @Override
    public MessageMode prepare(Context ctx, MessageMode mode) {

        // Only TELEPHONE is marked confirmed here, and every other action passes through this
        // switch untouched.
        switch (mode.getEventAction()) {
            case "TELEPHONE":
                mode.setConfirmed(true);
                break;
        }

        // This is a separate switch on the same action, so the answer is set independently of the
        // confirmation above.
        switch (mode.getEventAction()) {
            case "MUSIC_X":
            case "ONLINE_RESOURCE":
                // Assumes the media list is non-empty, since an empty list throws here. The answer
                // is "为您播放:" followed by that item's name.
                mode.setAnswer("为您播放:" + mode.getMediaList().get(0).getName());
                break;
        }

        return mode;
    }

    @Override
    public MessageMode dispatch(Context ctx, MessageMode mode) {
        // The AudioManager is fetched on every dispatch, although only the VOLUME cases use it.
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

        // The labels must match the incoming action text exactly, including the spelling
        // MUSIC_PALY_RANDOM. Any other string leaves the mode as it came in.
        switch (mode.getEventAction()) {

            case "MUSIC_X":
            case "ONLINE_RESOURCE":
                // Replaces the service's playlist with the parsed media list, then starts its
                // first item.
                AppContent.getInstance().musicService.setPlaylist(mode.getMediaList());
                AppContent.getInstance().musicService.playAt(0);
                break;

            case "MUSIC_PLAY":
                // Play and pause only set the enabled flag on the mode and make no service call
                // here.
                mode.setEnabled(true);
                break;
            case "MUSIC_PAUSE":
                mode.setEnabled(false);
                break;
            // Stop also resets the player, while prev and next move through the current playlist.
            case "MUSIC_STOP":
                mode.setEnabled(false);
                AppContent.getInstance().musicService.resetPlayer();
                break;
            case "MUSIC_PREV":
                mode.setEnabled(false);
                AppContent.getInstance().musicService.playPrevious();
                break;
            case "MUSIC_NEXT":
                mode.setEnabled(false);
                AppContent.getInstance().musicService.playNext(true);
                break;

            case "MUSIC_PLAY_ORDER":
                // Play modes map to numbers: 0 for order, 1 for single, 2 for random.
                AppContent.getInstance().musicService.setPlayMode(0);
                break;
            case "MUSIC_PLAY_SINGLE":
                AppContent.getInstance().musicService.setPlayMode(1);
                break;
            case "MUSIC_PALY_RANDOM":
                AppContent.getInstance().musicService.setPlayMode(2);
                break;


            case "VOLUME_CHANGE_MAX":
                // Jumps straight to the stream's maximum index. Flag 0 requests no volume UI or
                // sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                break;

            case "VOLUME_CHANGE_MIN":
                // Sets index 1 rather than 0, so the minimum is the lowest audible level, not
                // mute.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
                break;
            case "VOLUME_CHANGE_PLUS":
                // Raises or lowers the volume by one step per command.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                break;
            case "VOLUME_CHANGE_MINUS":
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                break;

            case "TELEPHONE_CODE":
                // The cast requires ctx to be a SpeakerActivity; any other Context throws
                // ClassCastException.
                SpeakerActivity activity = (SpeakerActivity) ctx;
                activity.callPhone(mode.getPhoneNumber());
                break;
        }

        return mode;
    }
}
