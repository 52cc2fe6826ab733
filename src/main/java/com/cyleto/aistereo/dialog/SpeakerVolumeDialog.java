/*
 * Small centered dialog that shows a volume level on a SpeakerMyselVolumeAlpha view. That view
 * exists only after onCreate, so setVolume must not be called before the dialog has been shown. On
 * dismiss, DismissVolumeListener notifies the optional OnVolumeDismissListener and resets the view
 * to 0.
 */
package com.cyleto.aistereo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.view.SpeakerMyselVolumeAlpha;

public class SpeakerVolumeDialog extends Dialog {
    private Context context;
    SpeakerMyselVolumeAlpha speakerView;
    /**
     * May be null, because DismissVolumeListener checks it before calling.
     */
    OnVolumeDismissListener listener;

    public SpeakerVolumeDialog(@NonNull Context context, OnVolumeDismissListener listener) {
        super(context);
        this.context=context;
        this.listener = listener;
    }

    public void setVolume(float volume) {
        speakerView.setVolume(volume);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.simple_speaker_dialog);
        speakerView = (SpeakerMyselVolumeAlpha) findViewById(R.id.simper_speaker_iv);

        Window window = getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Half the display width, with a height of 60% of that width; a 1080-pixel-wide display
        // gives 540 by 324 pixels.
        lp.width = (int) (display.getWidth() * 0.5F); 
        lp.height=(int) (lp.width*0.6F);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.speaker_dialog_animation);

        // Set in onCreate, so it replaces any dismiss listener that was set before the first
        // show().
        setOnDismissListener(new DismissVolumeListener(this));
    }

     public interface OnVolumeDismissListener {
        void onDismiss();
    }
}
