/*
 * DialogFragment for renaming the device. OK validates the typed name and sends its bytes in
 * framed packets on the deviceNameUuid channel. It then dismisses the dialog and, 300 ms later,
 * asks the shared communication object to sync. ShowSoftInputTask toggles the soft keyboard 300 ms
 * after the view is created, and every dismiss clears the field.
 */
package com.cyleto.aistereo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.Observable;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.binding.PasswordDialogBaseBinding;
import com.cyleto.aistereo.service.SCCCommunication;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class ModifyNameDialog extends DialogFragment implements View.OnClickListener {

    private PasswordDialogBaseBinding binding;

    public static void show(Context context) {
    	Observable.timer(300L, TimeUnit.MILLISECONDS).doOnComplete(new ShowSoftInputTask(context)).subscribe();
    }
    
    /**
     * Splits the name's bytes into 14-byte frames. Each frame before the last is 16 bytes: a
     * length byte of 14, a sequence number counting from 1, then the payload. The last frame holds
     * the remaining 1 to 14 bytes, its own length byte, and 0xff in place of a sequence number.
     * For 30 bytes this sends seq 1 (bytes 0-13), seq 2 (bytes 14-27), then the final frame [2,
     * 0xff, b28, b29].
     */
    private void sendName(String name) {
    	int sequence=0;
    	int end=14;
    	int requestlen=14;
    	int len=0;
		// getBytes() with no charset uses the platform default, so the byte count and the frame
		// split can differ from the number of characters.
		byte[] bytes=name.getBytes();
		byte[] chunk;
		
		len= name.getBytes().length;
		
		if (len == 0) {
			return;
		}
		
		// The strict > keeps the final frame from ever being empty; 28 bytes give one sequenced
		// frame and a final frame of 14.
		while(len>end){
			sequence++;
			chunk=Arrays.copyOfRange(bytes, end-requestlen, end);
			byte[] buffer = new byte[16];
			buffer[0]=14;
			buffer[1] = (byte)sequence;
			for (int i = 0; i < requestlen; i++) {
				buffer[i + 2] = chunk[i];
			}
			
			AppContent.getInstance().communication.sendData(SCCCommunication.deviceNameUuid, buffer);
			end=end+requestlen;
			try {
				Thread.sleep(150);//每条指令间间隔150ms
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
		
		byte[] rest=Arrays.copyOfRange(bytes, end-requestlen, name.getBytes().length);
		// Remaining bytes r = len - (end - 14); for len 5, r = 5 and the buffer is 7 bytes.
		byte[] buffer = new byte[len-end+requestlen+2];
		
		buffer[0]=(byte)(len-end+requestlen);
		buffer[1]=(byte)0xff;
		
		for (int i = 0; i < len-end+requestlen; i++) {
			buffer[i + 2] = rest[i];
		}
		
		AppContent.getInstance().communication.sendData(SCCCommunication.deviceNameUuid, buffer);
		
    }
    
    
    

    private void bindViews() {
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_password_ok:
                String name = binding.passwordEdit.getText().toString();
                
                if(TextUtils.isEmpty(name)){
                	AppContent.getInstance().toastUtil.show(R.string.setting_dialog_empty_tips);
                }else{
                	// Names of 10 or more encoded bytes are rejected, and empty ones were caught
                	// above. Accepted names therefore go out as one final frame of 1 to 9 bytes.
                	if(name.getBytes().length>=10){
                		//太长了
                		AppContent.getInstance().toastUtil.show(R.string.setting_input_too_long);
                	}else{
                		
                		sendName(binding.passwordEdit.getText().toString());
						dismiss();
						// The timer runs on RxJava's default computation scheduler, so the sync
						// call happens off the main thread.
						Observable.timer(300L, TimeUnit.MILLISECONDS).doOnComplete(new NotifyServiceRunnable(this)).subscribe();	
                	}
                }
                break;

            // Any other clicked view, the cancel button included, only dismisses.
            default:
            	dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_modify_name, container, false);
        bindViews();
        show(getContext());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing on dismiss means a reused fragment opens with an empty field.
        binding.passwordEdit.setText(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }
}
