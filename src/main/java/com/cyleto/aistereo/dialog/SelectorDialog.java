/*
 * A row tap travels through SelectorAdapter and ItemClickListener to onItemSelected, and the
 * cancel view travels through CancelClickListener to onCancel. Neither path dismisses the dialog,
 * so closing it is left to the SelectorListener. The window spans the full display width with a
 * transparent background and a custom animation. The device vibrates for 80 ms whenever onCreate
 * runs.
 */
package com.cyleto.aistereo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.adapter.ListDividerDecoration;
import com.cyleto.aistereo.binding.SelectorItemBinding;

import java.util.List;

/**
 * SelectorDialog.java作用：从底部弹出的列表选择对话框
 */
public class SelectorDialog extends Dialog {
    private RecyclerView list;
    private TextView cancelView;
    /**
     * Package-private so CancelClickListener and ItemClickListener can reach it through the
     * dialog.
     */
    SelectorListener listener;
    private Context context;
    private BaseBindingAdapter<String, SelectorItemBinding> adapter;
   
    private Vibrator vibrator;
    private List<String> items;

    /**
     * Only stores the data here; the views are built in onCreate the first time the dialog is
     * shown.
     */
    public SelectorDialog(Context context, @NonNull List<String> items, @NonNull SelectorListener listener) {
        super(context);
        this.context=context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.selector_dialog);
        list = (RecyclerView) findViewById(R.id.selector_list);

        adapter = new SelectorAdapter(this, context, R.layout.selector_item, items);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Adds a divider between rows, drawn with the item_divier drawable.
        list.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.item_divier));
        cancelView = (TextView) findViewById(R.id.selector_tv_cancel);
        cancelView.setOnClickListener(new CancelClickListener(this));

        Window window = getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // The full display width, in pixels; the height comes from the layout.
        lp.width = display.getWidth(); //设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.selector_window);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates each time onCreate runs; the Android VIBRATE permission is required for this
        // call.
        vibrator.vibrate(80L);
    }

     public interface SelectorListener {
        void onItemSelected(SelectorDialog dialog, int position, String item);

        void onCancel(SelectorDialog dialog);
    }
}
