/*
 * Lists the shared playQueue in a RecyclerView, above which two header rows show how many songs
 * localMusicList and recentMusicList hold. Tapping a header opens LocalMusicListActivity or
 * RecentMusicListActivity. refreshData notifies the adapter and rewrites both counts, so the
 * screen reflects list changes only when it is refreshed. The EventBus subscription begins with
 * the first view and ends in onDetach.
 */
package com.cyleto.aistereo.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.LocalMusicListActivity;
import com.cyleto.aistereo.activity.RecentMusicListActivity;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.adapter.ListDividerDecoration;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseFragment;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.LocalMusicItemBinding;
import com.cyleto.aistereo.binding.ResultListBinding;
import com.cyleto.aistereo.event.TagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListFragment extends BaseFragment implements View.OnClickListener {
    ResultListBinding binding;
    /**
     * LocalMusicItemClickListener reaches this field through the fragment to redraw the rows after
     * a click.
     */
    BaseBindingAdapter<MP3Info, LocalMusicItemBinding> adapter;

    private void initViews() {
        binding.titleLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells the RecyclerView that item changes do not change its own size, so
        // it can skip relayout.
        binding.resultList.setHasFixedSize(true);
        binding.resultList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.recent_list_divier));
        // The adapter wraps the shared playQueue; changes to that list show only after
        // notifyDataSetChanged.
        adapter = new LocalMusicAdapter(this, getContext(), R.layout.local_music_item, AppContent.getInstance().playerState.playQueue);
        binding.resultList.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // adapter and binding stay null until onCreateView, so a refresh before then does nothing.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (binding != null) {
            // The counts are turned into strings because setText with an int would treat the
            // number as a resource id; 12 local songs show as "12".
            binding.titleText.setText(String.valueOf(AppContent.getInstance().playerState.localMusicList.size()));
            binding.subtitleText.setText(String.valueOf(AppContent.getInstance().playerState.recentMusicList.size()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(TagEvent message) {
        switch (message.getTag()) {
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two cases returns before openActivity, so it is never given a null
        // intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.local_play_list:
                intent = new Intent(getActivity(), LocalMusicListActivity.class);
                break;
            case R.id.recent_play_ly:
                intent = new Intent(getActivity(), RecentMusicListActivity.class);
                break;
            default:
                return;
        }
        openActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_list, container, false);
        initViews();
        // Registered with the first view and unregistered on detach; a view made again while the
        // fragment stays attached finds it registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with the isRegistered check in onCreateView; the next attach with a new view
        // registers again.
        EventBus.getDefault().unregister(this);
    }
}
