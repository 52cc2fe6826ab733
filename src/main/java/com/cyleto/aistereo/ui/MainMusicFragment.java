/*
 * Hosts a two-page music screen: a ViewPager with MusicListFragment and WebFragment, switched
 * through a tab radio group, with swiping turned off by setNoscroll(true). A music indicator
 * animates while music plays. refreshData sets it from the service's state, and "MUSIC_PLAY_STATE"
 * events from EventBus update it as that state changes. Tapping it opens PlayMusicActivity. The
 * EventBus subscription lasts from the first onCreateView until onDestroy, which also releases the
 * indicator.
 */
package com.cyleto.aistereo.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.PlayMusicActivity;
import com.cyleto.aistereo.adapter.MainPagerAdapter;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseFragment;
import com.cyleto.aistereo.binding.MusicPagerBinding;
import com.cyleto.aistereo.event.TagEvent;
import com.cyleto.aistereo.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMusicFragment extends BaseFragment implements View.OnClickListener {
    MusicPagerBinding binding;
    /**
     * MusicPageChangeListener reads this list by index 0 and 1, so the page order here must match
     * the pager and the tabs.
     */
    List<BaseFragment> fragments = new ArrayList<>();


    public static MainMusicFragment newInstance() {
        return new MainMusicFragment();
    }

    private void initViews() {
        WindowUtils.fitStatusBar(getActivity(), binding.rootLayout);
        // The pages are made once; a view made again shows the same pages.
        if (fragments.isEmpty()) {
            fragments.add(new MusicListFragment());
            fragments.add(new WebFragment());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.musicViewPage.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragments));
        binding.musicViewPage.setNoscroll(true);
        // A limit of 2 keeps both pages created when they are not shown, so their views stay
        // available for the page animation.
        binding.musicViewPage.setOffscreenPageLimit(2);
        binding.musicViewPage.addOnPageChangeListener(new MusicPageChangeListener(this));
        binding.musicTitle.tabGroup.setOnCheckedChangeListener(new MusicTabCheckedListener(this));
        binding.musicTitle.musicIndicator.setOnClickListener(this);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // binding is null until onCreateView has run, so a refresh before then does nothing.
        if (binding != null) {
            if (AppContent.getInstance().musicService.isPlaying())
                binding.musicTitle.musicIndicator.startAnim();
            else binding.musicTitle.musicIndicator.stopAnim();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvnt(TagEvent message) {
        switch (message.getTag()) {
            case "MUSIC_PLAY_STATE":
                // The event must carry a non-null Boolean; other values fail on the cast or the
                // unboxing.
                boolean state = (Boolean) message.getValue();
                if (state) binding.musicTitle.musicIndicator.startAnim();
                else binding.musicTitle.musicIndicator.stopAnim();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.music_indicator:
                openActivity(new Intent(getActivity(), PlayMusicActivity.class));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_music, container, false);
        // Registered before initViews so no play-state event is missed while the pages are set up,
        // once: a view made again before onDestroy finds it registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is used here without a check, so onCreateView must have run before onDestroy.
        EventBus.getDefault().unregister(this);
        binding.musicTitle.musicIndicator.release();
    }
}
