/*
 * Fills each chat row by the message's mode, the same mode SpeakerLayoutResolver used to pick the
 * row's layout, so each cast here matches the inflated binding. Text rows get one string; song,
 * contact and news rows get their content, and song and news rows also get a button that opens a
 * full screen for that message's position.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.MultiTypeBindingAdapter;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.ListHeaderBinding;
import com.cyleto.aistereo.binding.MusicChatItemBaseBinding;
import com.cyleto.aistereo.binding.SpeakerChatBaseBinding;
import com.cyleto.aistereo.binding.TextOnlyBaseBinding;
import com.cyleto.aistereo.model.PlaybackState;

import java.util.List;

/**
 * The chat of the assistant screen. The user's words carry their text as source, the assistant's
 * replies as title; song, contact and news replies show their lists, and "more" opens the song or
 * news screen for that message.
 */
class SpeakerChatAdapter extends MultiTypeBindingAdapter<PlaybackState, ViewDataBinding> {
    final SpeakerActivity activity;

    SpeakerChatAdapter(SpeakerActivity activity, Context context, List<PlaybackState> data, SpeakerLayoutResolver resolver) {
        super(context, data, resolver);
        this.activity = activity;
    }

    @Override
    public void convert(ViewDataBinding binding, PlaybackState item, int position) {
        // The cases must stay in step with SpeakerLayoutResolver: a mode mapped there to another
        // layout would make the cast here throw ClassCastException.
        switch (item.getMode()) {
            case 0:
                ((TextOnlyBaseBinding) binding).titleText.setText(item.getSource());
                break;
            case 2:
                MusicChatItemBaseBinding music = (MusicChatItemBaseBinding) binding;
                // Only the first song is shown; with an empty playlist the name and singer texts
                // are not set here.
                if (!item.getPlaylist().isEmpty()) {
                    MP3Info first = item.getPlaylist().get(0);
                    music.nameText.setText(first.getName());
                    music.singerText.setText(first.getSingerName());
                }
                // The row position is the message's index in the chat list, so the song screen
                // reads the same message.
                music.moreButton.setOnClickListener(new ChatMoreClickListener(activity, SpeakerMusicActivity.class, position));
                break;
            case 4:
                ListHeaderBinding contacts = (ListHeaderBinding) binding;
                contacts.headerText.setText(item.getTitle());
                // A new layout manager and adapter are attached on every bind, so the nested list
                // always holds this message's contacts.
                contacts.headerList.setLayoutManager(new LinearLayoutManager(context));
                contacts.headerList.setAdapter(new ContactRowAdapter(context, R.layout.speaker_contacts_item, item.getHistory()));
                break;
            case 5:
                SpeakerChatBaseBinding news = (SpeakerChatBaseBinding) binding;
                news.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The nested list shows the queue as given and is rebuilt on every bind, like the
                // contact list.
                news.recyclerView.setAdapter(new NewsRowAdapter(context, R.layout.news_chat_item, item.getQueue()));
                news.moreText.setOnClickListener(new ChatMoreClickListener(activity, SpeakerNewsActivity.class, position));
                break;
            default:
                ((TextOnlyBaseBinding) binding).titleText.setText(item.getTitle());
                break;
        }
    }
}
