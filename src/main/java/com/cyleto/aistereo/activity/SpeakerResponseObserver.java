/*
 * Receives the semantic reply for a SpeakerActivity request, turns it into one PlaybackState
 * appended to the shared playbackStates, speaks the answer and signals the activity's handler.
 * onSubscribe stores the Disposable in activity.semanticRequest, and onError and onComplete
 * dispose it. The eventAction chooses the state type: 4 for TELEPHONE with its contacts, 5 for
 * ONLINE_RESOURCE with a playlist and a short queue, 2 for MUSIC_X, and 1 for all others.
 * TELEPHONE_INDEX resolves a spoken choice against the contacts offered by an earlier TELEPHONE
 * reply. Errors reset the button, resume paused music and show a toast.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.model.MessageMode;
import com.cyleto.aistereo.model.PlaybackState;
import com.cyleto.aistereo.model.VoiceMessages;
import com.cyleto.aistereo.service.SpeechManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

/**
 * AI回复
 *
 */
class SpeakerResponseObserver implements Observer<MessageMode> {
    final SpeakerActivity activity;

    SpeakerResponseObserver(SpeakerActivity speakerActivity) {
        this.activity = speakerActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept on the activity so that onError and onComplete can dispose this request.
        activity.semanticRequest = disposable;
    }

    @Override
    public void onNext(MessageMode reply) {
        activity.updateTipsVisibility();
        // The handler sees the reply before it becomes the activity's current one.
        activity.commandHandler.prepare(activity, reply);
        // Everything after this reads activity.reply, which the TELEPHONE_INDEX case rewrites
        // before it is spoken.
        activity.reply = reply;
        PlaybackState playbackState = null;
        // Each case appends exactly one PlaybackState, so every reply adds one entry at the end of
        // playbackStates.
        switch (activity.reply.getEventAction()) {
            case "TELEPHONE":
                playbackState = new PlaybackState(4);
                playbackState.setTitle(activity.reply.getAnswer());
                playbackState.setHistory(activity.reply.getContactList());
                // Contacts replace those offered, so a later TELEPHONE_INDEX reply picks from this
                // result.
                activity.offeredContacts.clear();
                activity.offeredContacts.addAll(activity.reply.getContactList());
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
            case "ONLINE_RESOURCE":
                playbackState = new PlaybackState(5);
                // The playlist gets every media item while the queue gets up to three: 2 items
                // give a queue of 2, and 7 items give a queue of 3.
                playbackState.getPlaylist().addAll(activity.reply.getMediaList());
                List mediaList = activity.reply.getMediaList();
                // 最多取前三首
                playbackState.getQueue().addAll(mediaList.subList(0, Math.min(3, mediaList.size())));
                playbackState.setTitle(activity.reply.getAnswer());
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
            case "OPENQA":
                playbackState = new PlaybackState(1);
                playbackState.setTitle(reply.getAnswer());
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
            case "OPENQA_AIUI":
                playbackState = new PlaybackState(1);
                playbackState.setTitle(reply.getAnswer());
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
            case "TELEPHONE_INDEX":
                int contactsIndex = activity.reply.getContactsIndex();
                // The index is 1-based, so 1 picks offeredContacts.get(0). Zero, negatives or values
                // above the size ask again and mark the reply confirmed.
                if (contactsIndex <= 0 || contactsIndex > activity.offeredContacts.size()) {
                    // Marking the reply confirmed means SpeakerResultHandler does not restore the
                    // music; instead it either stops the speech service or listens again.
                    activity.reply.setAnswer("没有这个选项,请问您要打给第几个");
                    activity.reply.setConfirmed(true);
                } else {
                    // For example, contactsIndex 2 with three contacts offered reads get(1), that
                    // map's "name" and "number" values.
                    Map map = activity.offeredContacts.get(contactsIndex - 1);
                    // The action is rewritten so that anything that runs later sees TELEPHONE_CODE
                    // rather than TELEPHONE_INDEX.
                    activity.reply.setEventAction("TELEPHONE_CODE");
                    activity.reply.setAnswer(String.format("为您拨打:%s的%s", map.get("name"), map.get("number")));
                    activity.reply.setPhoneNumber((String) map.get("number"));
                }
                playbackState = new PlaybackState(1);
                playbackState.setTitle(activity.reply.getAnswer());
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
            case "MUSIC_X":
                playbackState = new PlaybackState(2);
                playbackState.getPlaylist().addAll(activity.reply.getMediaList());
                playbackState.setTitle(activity.reply.getAnswer());
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
            case "PARSE_NOTHING":
                playbackState = new PlaybackState(1);
                playbackState.setTitle(reply.getAnswer());
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
            default:
                playbackState = new PlaybackState(1);
                playbackState.setTitle(reply.getAnswer());//AI回答
                AppContent.getInstance().playerState.playbackStates.add(playbackState);
                break;
        }
        // Speaks the answer as it stands after any rewrite above.
        SpeechManager.getInstance().speak(activity.reply.getAnswer(), activity);//AI语音播报
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(Throwable th) {
        if (activity.semanticRequest != null && !activity.semanticRequest.isDisposed()) {
            activity.semanticRequest.dispose();
        }
        // A failed request frees the button, resumes the music this screen paused and tells the
        // user why.
        activity.binding.speakerBtn.setSpeakerStatus(0);
        activity.restoreMusic();
        // A socket timeout selects error kind 1; every other failure selects kind 2.
        AppContent.getInstance().toastUtil.show(VoiceMessages.getErrorStringRes(th instanceof SocketTimeoutException ? 1 : 2, 0));
    }

    @Override
    public void onComplete() {
        // Disposes the stored request once the stream has finished normally.
        if (activity.semanticRequest != null && !activity.semanticRequest.isDisposed()) {
            activity.semanticRequest.dispose();
        }
    }
}
