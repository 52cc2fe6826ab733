/*
 * Maps each chat message to a view type, its own mode, and each view type to a layout, so modes 1,
 * 3 and above 5 all share the left text layout.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.LayoutResolver;
import com.cyleto.aistereo.model.PlaybackState;

/**
 * Picks a chat row's layout by the message's mode: 0 the user's words, 2 songs, 4 contacts to
 * call, 5 news, anything else the assistant's text.
 */
class SpeakerLayoutResolver implements LayoutResolver<PlaybackState> {
    private final SpeakerActivity activity;

    SpeakerLayoutResolver(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.right_chat;
            case 2:
                return R.layout.music_chat;
            case 4:
                return R.layout.speaker_contacts_list;
            case 5:
                return R.layout.news_chat;
            default:
                return R.layout.left_chat;
        }
    }

    @Override
    public int getItemViewType(int position, PlaybackState item) {
        // With the mode as view type, RecyclerView reuses rows only between messages of the same
        // mode; a mode of 7 gets type 7 and the default layout.
        return item.getMode();
    }
}
