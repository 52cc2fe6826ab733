/*
 * Scans for Bluetooth LE devices and connects to one, then runs the device password steps. The
 * scan callback adds each new named device whose advertising record contains "XKXLED" to devices
 * and refreshes the list on the UI thread. STATE_ALL_CONNECTED and STATE_DISCONNECTED
 * MessageEvents update the title and either start the password check or show a failure toast. A
 * correct password saves it and calls onFirstConnect, which records the time and closes the
 * screen. A wrong one disconnects. The forgotten-password path asks for the default code "1122",
 * then a new password, which is saved and sent to the device.
 */
package com.cyleto.aistereo.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.adapter.ListDividerDecoration;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.bean.MessageEvent;
import com.cyleto.aistereo.binding.ListDeviceItemBinding;
import com.cyleto.aistereo.binding.ScanBinding;
import com.cyleto.aistereo.dialog.ConnectTipsDialog;
import com.cyleto.aistereo.dialog.PasswordCheckDialog;
import com.cyleto.aistereo.dialog.PasswordDialog;
import com.cyleto.aistereo.dialog.SetPasswordDialog;
import com.cyleto.aistereo.service.SCCCommunication;
import com.cyleto.aistereo.utils.BluetoothHeadsetUtils;
import com.cyleto.aistereo.utils.ByteArrayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanActivity extends BaseActivity implements View.OnClickListener, BluetoothAdapter.LeScanCallback, PasswordCheckDialog.PasswordCheckListener, PasswordDialog.PasswordListener {

    BluetoothAdapter bluetoothAdapter;
    /**
     * The same list backs deviceAdapter. onLeScan appends to it, and refreshDeviceList tells the
     * adapter.
     */
    List<BluetoothDevice> devices = new ArrayList<>();


    BaseBindingAdapter<BluetoothDevice, ListDeviceItemBinding> deviceAdapter;
    ConnectTipsDialog connectingDialog;
    ScanBinding binding;
    /**
     * Asks for the device password after connecting. It reports correct, wrong or forgotten
     * through this activity's listener methods.
     */
    PasswordCheckDialog pairConfirmDialog;
    SetPasswordDialog passwordInputDialog;
    /**
     * Asks for the default code when the password is forgotten. Its input reaches onPasswordInput
     * with flag "DEFAULT_CODE".
     */
    PasswordDialog defaultCodeDialog;

    /**
     * 初始化控件
     */
    private void initViews() {

        binding.titleLayout.titleText.setText(R.string.scan_title);
        binding.titleLayout.leftButton.setVisibility(View.VISIBLE);
        binding.titleLayout.leftButton.setOnClickListener(this);

        // 初始化蓝牙
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        binding.scanView.setOnClickListener(new ScanClickListener(this));

        // 设备列表
        deviceAdapter = new ScanDeviceAdapter(this, this, R.layout.list_device_item, devices);
        binding.contentsList.setAdapter(deviceAdapter);
        binding.contentsList.setLayoutManager(new LinearLayoutManager(this));
        binding.contentsList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.scan_device_list_divider));

        // 连接状态
        binding.titleText.setOnClickListener(this);
        updateConnectionState();
    }

    /**
     * 更新列表
     */
    private void refreshDeviceList() {
        // The refresh goes through runOnUiThread, so the list can be refreshed from the scan
        // callback.
        runOnUiThread(new ScanListUpdater(this));
    }

    /**
     * 更新连接状态显示
     */
    private void updateConnectionState() {
        // The device name is shown only when both the connected flag and a connected device are
        // present. Otherwise the "disconnected" text is used.
        if (AppContent.getInstance().playerState.connected &&
                AppContent.getInstance().communication.getConnectedDevice() != null) {
            binding.titleText.setText(AppContent.getInstance().communication.getConnectedDevice().getName());
        } else {
            binding.titleText.setText(R.string.setting_device_disconnect);
        }
    }

    @Override
    public void onForgetPassword() {
        // The tag "DEFAULT_CODE" matches the flag case handled in onPasswordInput.
        defaultCodeDialog.show(getSupportFragmentManager(), "DEFAULT_CODE");
    }

    @Override
    public void onPasswordInput(String flag, String password) {
        switch (flag) {
            case "DEFAULT_CODE":
                // 需要检测默认密码是否正确
                if (!TextUtils.equals(password, "1122")) {
                    // A wrong code leaves the dialog open and only shows a toast.
                    AppContent.getInstance().toastUtil.show(R.string.setting_initial_error);
                    break;
                }
                defaultCodeDialog.dismiss();
                passwordInputDialog.show(getSupportFragmentManager(), "FLAG_PASSWORD");
                break;
            case "FLAG_PASSWORD":
                // 提交设置
                passwordInputDialog.dismiss();
                // The new password is kept in memory, persisted, then sent on the password channel.
                AppContent.getInstance().playerState.devicePassword = password;
                AppContent.getInstance().put("DEVICE_PASSWORD", password);
                // The payload is built by concatWithSuffix from "INPUT KEY:", the password bytes,
                // then a byte that is 1 when passwordEnabled is set and 0 otherwise, and a final
                // byte 1.
                AppContent.getInstance().communication.sendData(SCCCommunication.passwordUuid,
                        ByteArrayUtils.concatWithSuffix("INPUT KEY:".getBytes()
                                , password.getBytes()
                                , AppContent.getInstance().playerState.passwordEnabled ? (byte) 1 : (byte) 0
                                , (byte) 1
                        ));
                // The key is asked for again: its reply passes the check with the saved password.
                AppContent.getInstance().communication.sync();
                break;
            case "FLAG_CANCEL":
                // 断开连接
                AppContent.getInstance().communication.disconnect();
        }
    }

    @Override
    public void onPasswordCorrect() {
        pairConfirmDialog.dismiss();
        // Saving the device's password makes later connections to it skip the check, because
        // handleEventBus compares devicePassword with this saved value.
        AppContent.getInstance().put("DEVICE_PASSWORD", AppContent.getInstance().playerState.devicePassword);
        onFirstConnect(this);
    }

    @Override
    public void onPasswordWrong() {
        AppContent.getInstance().communication.disconnect();
    }

    protected void onFirstConnect(Activity activity) {
        // The current time in milliseconds is stored as a string under FIRST_CONNECT.
        AppContent.getInstance().put("FIRST_CONNECT", String.valueOf(System.currentTimeMillis()));
        // When getHeadsetStatus returns -2, the system Bluetooth settings screen is opened before
        // this screen closes.
        if (BluetoothHeadsetUtils.getHeadsetStatus(this) == -2) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
        super.closeActivity(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MessageEvent event) {
        switch (event.getAction()) {
            // Both events share one branch. playerState.connected decides between the password check
            // and the failure toast.
            case "STATE_ALL_CONNECTED":
            case "STATE_DISCONNECTED":
                // The null check covers events that arrive before onCreate has made the dialog.
                if (connectingDialog != null && connectingDialog.isDialogShowing()) {
                    connectingDialog.dismiss();
                }
                updateConnectionState();
                if (AppContent.getInstance().playerState.connected) {
                    // 连接成功后校验设备密码
                    if (AppContent.getInstance().playerState.passwordEnabled
                            && !TextUtils.equals(AppContent.getInstance().playerState.devicePassword, "1122")
                            && !TextUtils.equals(AppContent.getInstance().playerState.devicePassword, AppContent.getInstance().getString("DEVICE_PASSWORD"))) {
                        // For example, with passwordEnabled set, a devicePassword of "5678" and a
                        // saved value of "5678", this dialog is skipped and onFirstConnect runs.
                        // If the saved value is missing or different, the dialog is shown, tagged
                        // with the device password.
                        pairConfirmDialog.show(this.getSupportFragmentManager(), AppContent.getInstance().playerState.devicePassword);
                    } else {
                        onFirstConnect(this);
                    }
                } else {
                    // On a lost connection, an open password check is closed so it cannot answer
                    // for a device that is gone.
                    if (pairConfirmDialog.isDialogShowing()) {
                        pairConfirmDialog.dismiss();
                    }
                    AppContent.getInstance().toastUtil.show(R.string.scan_connect_tips_connect_failed);
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_iv:
                closeActivity(this);
                break;
            case R.id.scan_name:
                // Tapping the name does something only while connected. It then offers a
                // disconnect confirmation handled by ScanConfirmListener and ScanCancelListener.
                if (AppContent.getInstance().playerState.connected) {
                    // 设备已连接，显示断开连接的对话框
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setTitle(R.string.setting_disconnect);
                    dialogBuilder.setPositiveButton(R.string.setting_ok, new ScanConfirmListener(this));
                    dialogBuilder.setNegativeButton(R.string.setting_cancel, new ScanCancelListener(this));
                    dialogBuilder.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        initViews();
        // The isRegistered check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        connectingDialog = new ConnectTipsDialog();

        pairConfirmDialog = new PasswordCheckDialog();
        pairConfirmDialog.setListener(this);
        // The password dialogs cannot be cancelled, so each one ends only through a listener
        // callback on this activity.
        pairConfirmDialog.setCancelable(false);

        defaultCodeDialog = new PasswordDialog();
        defaultCodeDialog.setListener(this);
        defaultCodeDialog.setCancelable(false);

        passwordInputDialog = new SetPasswordDialog();
        passwordInputDialog.setListener(this);
        passwordInputDialog.setCancelable(false);

        // A screen made again (e.g. turned) gets back the dialogs that were open; they take the
        // place of the new ones and answer to this screen.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ConnectTipsDialog) {
                connectingDialog = (ConnectTipsDialog) restored;
            } else if (restored instanceof PasswordCheckDialog) {
                pairConfirmDialog = (PasswordCheckDialog) restored;
                pairConfirmDialog.setListener(this);
            } else if (restored instanceof PasswordDialog) {
                defaultCodeDialog = (PasswordDialog) restored;
                defaultCodeDialog.setListener(this);
            } else if (restored instanceof SetPasswordDialog) {
                passwordInputDialog = (SetPasswordDialog) restored;
                passwordInputDialog.setListener(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A scan still running when the screen closes ends with it.
        bluetoothAdapter.stopLeScan(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // 扫描到蓝牙设备时的回调
        String recordString = new String(scanRecord);

        if (TextUtils.isEmpty(device.getName())) {
            return;
        }
        if (!recordString.contains("XKXLED")) {
            return;
        }

        // 添加新的设备
        if (devices.contains(device)) {
            return;
        }
        devices.add(device);
        refreshDeviceList();
    }


}
