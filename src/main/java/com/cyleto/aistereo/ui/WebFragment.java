/*
 * Builds the main page: a three-column grid of web shortcuts and a banner sized to the screen
 * width, both loaded from resource arrays, plus a search input that can be filled by voice. Every
 * web page opens through openWebIntent, which also pauses local music. Voice input runs through
 * SpeechManager with an AsrEventListener, which writes into the input and drives the shared volume
 * dialog. Touches on any non-EditText view hide the keyboard.
 */
package com.cyleto.aistereo.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.WebActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseFragment;
import com.cyleto.aistereo.binding.MainPageBinding;
import com.cyleto.aistereo.dialog.SpeakerVolumeDialog;
import com.cyleto.aistereo.service.SpeechManager;
import com.cyleto.aistereo.speech.PlayerEventListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

public class WebFragment extends BaseFragment implements View.OnClickListener,OnBannerListener {

    /**
     * Log tag that AsrEventListener also uses.
     */
    static String TAG = "TAG";

    MainPageBinding binding;
    /**
     * Static, so the last submitted query outlives this fragment instance; it is updated on every
     * search.
     */
    public static String searchText = "";

    /**
     * Created in initViews and shared with AsrEventListener, which shows, updates and hides it
     * during recognition.
     */
    SpeakerVolumeDialog volumeDialog;

    private PlayerEventListener asrCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);//主页
        asrCallback = new AsrEventListener(this);
        initViews();

        setTouchListeners(binding.getRoot());

        return binding.getRoot();
    }

    /**
     * 获取播放界面的Item
     */
   private ArrayList<HashMap<String,Object>> getPlayItems(){
       ArrayList<HashMap<String,Object>> datas = new ArrayList<>();

       String[] names = getResources().getStringArray(R.array.web_play_item_name);
       String[] urls = getResources().getStringArray(R.array.web_play_item_url);
       TypedArray typedArray = getResources().obtainTypedArray(R.array.web_play_item_img);

       for (int i = 0; i < names.length; i++) {
           HashMap<String,Object> data = new HashMap(3);

           data.put("name",names[i]);
           data.put("url",urls[i]);
           data.put("img",typedArray.getResourceId(i,0));

           datas.add(data);
       }


       // The TypedArray is released once all ids are copied out; it must not be read after this.
       typedArray.recycle();


       return datas;
   }

    /**
     * 获取轮播的几张图片
     */
   private ArrayList<Integer> getBannerImages(){
       ArrayList<Integer> images = new ArrayList<>();

       TypedArray typedArray = getResources().obtainTypedArray(R.array.web_banner_item);

       for (int i = 0; i < typedArray.length(); i++) {
           images.add(typedArray.getResourceId(i,0));
       }


       typedArray.recycle();


       return images;
   }

   private void initViews(){
       binding.recycler.setAdapter(new WebItemAdapter(this,getActivity(),R.layout.web_list_item,getPlayItems()));
       binding.recycler.setLayoutManager(new GridLayoutManager(getActivity(),3));
       binding.title.setOnClickListener(this);
       binding.logo.setOnClickListener(this);


       //默认轮播图显示方式为宽度填满，根据第一张图片的大小进行设置



       Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.web_banner1);
       // Scales the banner so its width fills the screen and its height keeps the image's aspect.
       // For example, a 750x300 image on a 1080-pixel-wide screen gives scale 1.44, so the banner
       // is 1080x432.
       float bannerWidth = bitmap.getWidth();
       float bannerHeight = bitmap.getHeight();

       float winWidth = ((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay().getWidth();

       float scale = winWidth/bannerWidth;

       ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();

       layoutParams.width = (int) (bannerWidth * scale);
       layoutParams.height = (int) (bannerHeight * scale);

       binding.banner.setLayoutParams(layoutParams);


       // The images must be set before start(); the loader casts each entry to an Integer resource
       // id.
       binding.banner.setImages(getBannerImages()).setImageLoader(new BannerImageLoader(this))
               .start();
       binding.banner.setOnBannerListener(this);

        // When this dialog reports dismissal, the callback stops speech recognition.
        volumeDialog = new SpeakerVolumeDialog(getActivity(), new VoiceDialogDismissCallback(this));
   }

    /**
     * Playback is toggled only when music is playing, so opening a page pauses the music but never
     * resumes it.
     */
    void openWebIntent(Intent intent) {
        startActivity(intent);
        if (AppContent.getInstance().musicService.isPlaying()){
            AppContent.getInstance().musicService.togglePlayback();
        }
    }

    /**
     * Banner positions 0 to 2 each map to a title string and a fixed playlist page, which then
     * opens in WebActivity.
     */
    @Override
    public void OnBannerClick(int position) {
        String url = "";

        String title = "";

        switch (position){
            case 0:
                title = getString(R.string.web_banner_title1);
                url = "http://m.kuwo.cn/newh5/playlist/2017/content?pid=421131801&bdfrom=";

                break;
            case 1:
                title = getString(R.string.web_banner_title2);
                url = "http://m.kuwo.cn/newh5/playlist/2017/content?pid=326074314&bdfrom=";

                break;
            case 2:
                title = getString(R.string.web_banner_title3);
                url = "http://m.kuwo.cn/newh5/playlist/2017/content?pid=431371975&bdfrom=";
                break;
        }

        Intent intent = new Intent(getActivity(),WebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        openWebIntent(intent);
    }

    /**
     * Walks the whole view tree depth-first. Edit texts get no listener, so touching them does not
     * immediately hide the keyboard they are about to show.
     */
    public void setTouchListeners(View root) {
        if (!(root instanceof EditText)) {
            root.setOnTouchListener(new HideKeyboardTouchListener(this));
        }
        if (root instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) root).getChildCount(); n++)
                setTouchListeners(((ViewGroup) root).getChildAt(n));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.searchbtn:

                searchText = binding.input.getText().toString();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", searchText);
                // The query is percent-encoded before it goes into the URL; for example, "a b"
                // becomes "a%20b".
                intent.putExtra("url", String.format("http://music.baidu.com/search?key=%s", Uri.encode(searchText)));
                openWebIntent(intent);
                break;

            case R.id.web_voice:

                //开启语音服务
                binding.input.setText("");
                SpeechManager.getInstance().startAsr(asrCallback);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed here so that the dialog does not outlive the fragment.
        volumeDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
