/*
 * Provides the settings screen for the connected speaker: two on/off time schedules (device and
 * play), an optional device password, the device name and the alarm music. Schedule times are kept
 * in AppContent under keys taken from each time view's tag. The checkboxes are derived from
 * whether any time is set, and sendAlarm packs a schedule into an "ALARM" packet for the speaker.
 * Password changes go through PasswordDialog and SetPasswordDialog, which both report back to
 * onPasswordInput. The fragment registers with EventBus in onCreateView and unregisters in
 * onDetach, and uses that subscription to refresh device state on connection changes.
 */
package com.cyleto.aistereo.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.LocalMusicListActivity;
import com.cyleto.aistereo.activity.ScanActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseFragment;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.bean.MessageEvent;
import com.cyleto.aistereo.binding.SettingsBaseBinding;
import com.cyleto.aistereo.dialog.ModifyNameDialog;
import com.cyleto.aistereo.dialog.PasswordDialog;
import com.cyleto.aistereo.dialog.SetPasswordDialog;
import com.cyleto.aistereo.dialog.TimeSelectDialogFragment;
import com.cyleto.aistereo.service.SCCCommunication;
import com.cyleto.aistereo.utils.ByteArrayUtils;
import com.cyleto.aistereo.utils.TimeUtils;
import com.cyleto.aistereo.utils.WindowUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;

public class SettingFragment extends BaseFragment implements View.OnClickListener,View.OnLongClickListener,PasswordDialog.PasswordListener {


    /**
     * Null until onCreateView runs, which is why onResume, onShown and handleEventBus check it
     * first.
     */
    SettingsBaseBinding binding;

    /**
     * The dialogs are created once in initViews and reused for every show.
     */
    PasswordDialog passwordCheckDialog;
    SetPasswordDialog passwordInputDialog;
    TimeSelectDialogFragment timePickerDialog;
    ModifyNameDialog modifyNameDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_setting,container,false);

        initViews();

        // Guarded because onCreateView can run again for the same instance, and EventBus rejects
        // registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    private void initViews(){

        WindowUtils.fitStatusBar(getActivity(),binding.settingsContainer);

        binding.titleLayout.titleText.setText(R.string.setting_title);
        binding.deviceNameLayout.setOnClickListener(this);
        binding.deviceStartTime.setOnClickListener(this);
        binding.deviceEndTime.setOnClickListener(this);
        binding.playStartTime.setOnClickListener(this);
        binding.playEndTime.setOnClickListener(this);

        // Each time view's tag is the storage key for its saved value; the texts must be filled
        // before updateCheckBoxes, which reads them.
        binding.deviceStartTime.setText(AppContent.getInstance().getString(binding.deviceStartTime.getTag().toString()));
        binding.deviceEndTime.setText(AppContent.getInstance().getString(binding.deviceEndTime.getTag().toString()));
        binding.playStartTime.setText(AppContent.getInstance().getString(binding.playStartTime.getTag().toString()));
        binding.playEndTime.setText(AppContent.getInstance().getString(binding.playEndTime.getTag().toString()));

        binding.deviceStartTime.setOnLongClickListener(this);
        binding.deviceEndTime.setOnLongClickListener(this);
        binding.playStartTime.setOnLongClickListener(this);
        binding.playEndTime.setOnLongClickListener(this);

        binding.deviceCheckBox.setOnClickListener(this);
        binding.playCheckBox.setOnClickListener(this);
        binding.passwordCheckBox.setOnClickListener(this);

        binding.playMusic.setOnClickListener(this);

        binding.passwordEdit.setOnClickListener(this);

        updateCheckBoxes();

        passwordCheckDialog = new PasswordDialog();
        passwordCheckDialog.setTitleRes(R.string.setting_check_password);
        // This fragment listens to both password dialogs; onPasswordInput tells them apart by the
        // same strings that are used as their show() tags.
        passwordCheckDialog.setListener(this);
        passwordInputDialog = new SetPasswordDialog();
        passwordInputDialog.setListener(this);

        binding.modifyNameIcon.setOnClickListener(this);


        timePickerDialog = new TimeSelectDialogFragment();
        modifyNameDialog = new ModifyNameDialog();

    }

    /**
     * A schedule counts as on when at least one of its two times is non-empty. For example, start
     * "07:30" with an empty end still checks the box.
     */
    final void updateCheckBoxes(){
        if (TextUtils.isEmpty(binding.deviceStartTime.getText()) && TextUtils.isEmpty(binding.deviceEndTime.getText())){
            binding.deviceCheckBox.setChecked(false);
        }else {
            binding.deviceCheckBox.setChecked(true);
        }

        if (TextUtils.isEmpty(binding.playStartTime.getText()) && TextUtils.isEmpty(binding.playEndTime.getText())){
            binding.playCheckBox.setChecked(false);
        }else {
            binding.playCheckBox.setChecked(true);
        }
        // The speaker keeps its schedules by its own clock: the main screen sends it the time while one is on.
        AppContent.getInstance().playerState.alarmEnabled = binding.deviceCheckBox.isChecked() || binding.playCheckBox.isChecked();
    }


    /**
     * Builds a 7-byte body and sends it after the ASCII prefix "ALARM". Byte 0 holds the subtype
     * (0 for device, 2 for any other type), byte 1 holds the enabled flag, byte 2 is reserved,
     * bytes 3-4 hold the start time and bytes 5-6 hold the end time. Only the first two bytes of
     * each timeToBytes result are used, so that call must return at least two.
     */
    void sendAlarm(byte type){
        // Recomputed here because a checkbox click may have just changed either box.
        AppContent.getInstance().playerState.alarmEnabled = binding.deviceCheckBox.isChecked() || binding.playCheckBox.isChecked();

        /**
         * type = 2  is play settings
         * type = 0  is  device
         */
        byte subType = 2;
        if (type == 0){
            subType = 0;
        }

        // A new byte array starts zeroed, so any slot not written below is sent as 0.
        byte[] preTimeBytes = new byte[7];
        preTimeBytes[0] = subType;
        preTimeBytes[2] = 0;// 预留值


        byte[] startTimeBytes; //开始时间
        byte[] endTimeBytes; //结束时间

        byte checkboxValue ;

        if (type == 0){
            checkboxValue = (binding.deviceCheckBox.isChecked() ? (byte)0x01:0x00);

            preTimeBytes[1] = checkboxValue;
            startTimeBytes = TimeUtils.timeToBytes(binding.deviceStartTime.getText().toString());
            preTimeBytes[3] = startTimeBytes[0];
            preTimeBytes[4] = startTimeBytes[1];

            endTimeBytes = TimeUtils.timeToBytes(binding.deviceEndTime.getText().toString());

            preTimeBytes[5] = endTimeBytes[0];
            preTimeBytes[6] = endTimeBytes[1];

        }else {
            checkboxValue = (binding.playCheckBox.isChecked() ? (byte)0x01:0x00);

            preTimeBytes[1] = checkboxValue;
            startTimeBytes = TimeUtils.timeToBytes(binding.playStartTime.getText().toString());
            preTimeBytes[3] = startTimeBytes[0];
            preTimeBytes[4] = startTimeBytes[1];

            endTimeBytes = TimeUtils.timeToBytes(binding.playEndTime.getText().toString());

            preTimeBytes[5] = endTimeBytes[0];
            preTimeBytes[6] = endTimeBytes[1];

        }

        Logger.d(Arrays.toString(ByteArrayUtils.concatStringBytes("ALARM", preTimeBytes)),new Object[0]);

        // The same prefixed bytes that were logged go out on the alarm characteristic.
        AppContent.getInstance().communication.sendData(SCCCommunication.alarmUuid,ByteArrayUtils.concatStringBytes("ALARM",preTimeBytes));


    }

    /**
     * Asks before clearing a time; the positive button hands the text view to
     * ClearTextClickListener.
     */
    private void showDeleteDialog(final TextView textView){
        //弹出删除对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.setting_delete);
        builder.setPositiveButton(R.string.setting_ok,new ClearTextClickListener(this,textView));
        builder.setNegativeButton(R.string.setting_cancel,new NoOpDialogClickListener(this));
        builder.show();
    }

    /**
     * One picker instance is shared by all four time views: the tag carries the current text, and
     * the listener is replaced on each call so the picked value lands in the view that was tapped.
     */
    private void showTimePicker(final TextView textView){

        timePickerDialog.show(getFragmentManager(),textView.getText().toString());

        timePickerDialog.setListener(new SettingValueSelectListener(this,textView));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.setting_device_name_layout:
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                openActivity(intent);
                break;
            case R.id.setting_device_start_time:
            case R.id.setting_device_end_time:
            case R.id.setting_play_start_time:
            case R.id.setting_play_end_time:
                //调用设置播放闹钟时间的时间选择器
                showTimePicker((TextView)v);
                break;
            case R.id.setting_play_cb:
                // The click has already toggled the box; if neither time is set, it is forced back
                // off, so a schedule with no times is sent as disabled.
                if (TextUtils.isEmpty(binding.playStartTime.getText()) && TextUtils.isEmpty(binding.playEndTime.getText())){
                    binding.playCheckBox.setChecked(false);
                }

                sendAlarm((byte)2);

                break;
            case R.id.setting_password_cb:
                // Undoes the toggle the click itself made, so the box changes only after the
                // password check in onPasswordInput succeeds, and stays as it was when the device
                // is offline.
                binding.passwordCheckBox.setChecked(!binding.passwordCheckBox.isChecked());
                //设备是否连接
                if (!AppContent.getInstance().playerState.connected){
                    AppContent.getInstance().toastUtil.show(R.string.speaker_device_offline_tips);
                    return;
                }
                passwordCheckDialog.show(getFragmentManager(), "DEFAULT_CODE");
                break;
            case R.id.password_ed:

                //设备是否连接
                if (!AppContent.getInstance().playerState.connected){
                    AppContent.getInstance().toastUtil.show(R.string.speaker_device_offline_tips);
                    return;
                }

                // A new password may only be set while password protection is on.
                if(!binding.passwordCheckBox.isChecked()){
                    AppContent.getInstance().toastUtil.show(R.string.setting_enable_password_tips);
                    return;
                }
                //弹出输入密码对话框
                passwordInputDialog.show(getFragmentManager(),"FLAG_PASSWORD");
                break;
            case R.id.setting_device_cb:
                if (TextUtils.isEmpty(binding.deviceStartTime.getText()) && TextUtils.isEmpty(binding.deviceEndTime.getText())){
                    binding.deviceCheckBox.setChecked(false);
                }

                sendAlarm((byte)0);

                break;

            case R.id.modify_name:
                //修改设备名称
                modifyNameDialog.show(getFragmentManager(),"modify");

                break;
            case R.id.setting_play_music:

                Intent local =new Intent(getActivity(), LocalMusicListActivity.class);
                local.putExtra("SETTING_PLAY_MUSIC","SETTING_PLAY_MUSIC");
                openActivity(local);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (binding != null){

            // Reads the music choice saved as MP3Info JSON under the same key that is passed as an
            // extra when the local music list is opened.
            String playMusic = AppContent.getInstance().getString("SETTING_PLAY_MUSIC");

            if(!TextUtils.isEmpty(playMusic)){

                MP3Info mp3Info = JSON.parseObject(playMusic,MP3Info.class);

                if (mp3Info != null){
                    binding.playMusic.setText(mp3Info.getName());
                }

            }

            // A device name is shown only when the shared state says connected and the
            // communication layer also has a device object.
            if (AppContent.getInstance().playerState.connected && AppContent.getInstance().communication.getConnectedDevice() != null){
                binding.deviceName.setText(AppContent.getInstance().communication.getConnectedDevice().getName());
            }else {
                binding.deviceName.setText(R.string.setting_device_disconnect);
            }

            // Re-synced from the shared player state on every resume, which overrides any click
            // toggles on the checkbox.
            binding.passwordCheckBox.setChecked(AppContent.getInstance().playerState.passwordEnabled);
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // An empty time returns false, leaving the long press unconsumed and skipping the delete
        // prompt. A set time vibrates for 500 ms and asks to delete it. Every other path returns
        // true.
        switch (v.getId()){
            case R.id.setting_device_start_time:
            case R.id.setting_device_end_time:
            case R.id.setting_play_start_time:
            case R.id.setting_play_end_time:

                TextView textView = (TextView) v;

                if (TextUtils.isEmpty(textView.getText())){
                    return false;
                }

                Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);

                showDeleteDialog(textView);
                break;
        }

        return true;
    }

    /**
     * For "FLAG_PASSWORD", the new password is stored both locally and in player state, then sent
     * with the enabled byte and a trailing 0x01. For "DEFAULT_CODE", the entry is verified and the
     * enabled state is flipped, then sent with a trailing 0x00.
     */
    @Override
    public void onPasswordInput(String flag,String value) {
        switch (flag){
            case "FLAG_PASSWORD":

                binding.passwordEdit.setText(value);
                binding.passwordEdit.setSelection(value.length());
                passwordInputDialog.dismiss();

                AppContent.getInstance().put("DEVICE_PASSWORD",value);

                AppContent.getInstance().playerState.devicePassword = value;

                AppContent.getInstance().communication.sendData(SCCCommunication.passwordUuid,ByteArrayUtils.concatWithSuffix("INPUT KEY:".getBytes(),
                        value.getBytes(),(AppContent.getInstance().playerState.passwordEnabled ? (byte)0x01:(byte)0x00),(byte)0x01));

                // Called only after a new password is sent, not after enabling or disabling
                // protection.
                AppContent.getInstance().communication.sync();

                break;
            case "DEFAULT_CODE":

                String devicePassword = AppContent.getInstance().playerState.devicePassword;
                // Without a stored device password, the entry is compared with a fixed built-in
                // default code; otherwise it must equal the stored password.
                boolean matches = TextUtils.isEmpty(devicePassword)
                        ? TextUtils.equals(value,"1122")
                        : TextUtils.equals(value, devicePassword);
                if (matches){
                    // Flips the enabled state and writes it to both the shared player state and
                    // the checkbox in one assignment, so the packet below carries the new value.
                    binding.passwordCheckBox.setChecked(AppContent.getInstance().playerState.passwordEnabled = !binding.passwordCheckBox.isChecked());
                    passwordCheckDialog.dismissDialog();

                    AppContent.getInstance().communication.sendData(SCCCommunication.passwordUuid,
                            ByteArrayUtils.concatWithSuffix("INPUT KEY:".getBytes(),value.getBytes(),(AppContent.getInstance().playerState.passwordEnabled?(byte)0x01:(byte)0x00),(byte)0x00));

                } else {
                    AppContent.getInstance().toastUtil.show(R.string.setting_password_error);
                }

                break;
        }


    }

    // 根据连接状态刷新设备名称和修改名称图标
    @Override
    protected void onShown() {
        super.onShown();

        if (binding != null){
            // INVISIBLE rather than GONE keeps the icon's space in the layout while disconnected.
            if (AppContent.getInstance().playerState.connected && AppContent.getInstance().communication.getConnectedDevice() != null) {
                binding.deviceName.setText(AppContent.getInstance().communication.getConnectedDevice().getName());
                binding.modifyNameIcon.setVisibility(View.VISIBLE);
            } else {
                binding.deviceName.setText(R.string.setting_device_disconnect);
                binding.modifyNameIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread. Connection and disconnection both ask the speaker for its switch
     * states, close the rename dialog and refresh the device name. A disconnect also closes the
     * new-password dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MessageEvent messageEvent){
        switch (messageEvent.getAction()){
            case "STATE_ALL_CONNECTED":
            case "STATE_DISCONNECTED":

                AppContent.getInstance().communication.sendData(SCCCommunication.switchStateUuid,"GET STATS".getBytes());
                //关闭修改设备名称对话框
                if (modifyNameDialog.isAdded()) modifyNameDialog.dismiss();

                if (binding != null){

                    if (AppContent.getInstance().playerState.connected && AppContent.getInstance().communication.getConnectedDevice() != null) {
                        binding.deviceName.setText(AppContent.getInstance().communication.getConnectedDevice().getName());
                    } else {

                        if (passwordInputDialog.isDialogShowing()){
                            passwordInputDialog.dismiss();
                        }

                        binding.deviceName.setText(R.string.setting_device_disconnect);
                    }
                }


                break;
        }
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onCreateView, so no events arrive once the fragment has
        // left its activity.
        super.onDetach();

        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
