/*
 * Carries out the translation row menu. Indexes 0 and 1 copy the long-clicked item's origin or
 * target text to the clipboard as plain text and show a tip. Index 2 removes that item from the
 * shared transModes list and adjusts the adapter and the activity's indexes, and index 3 clears
 * the whole list. Every selection, like a cancel, closes the dialog.
 */
package com.cyleto.aistereo.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.dialog.SelectorDialog;

class TranslateMenuCallback implements SelectorDialog.SelectorListener {
    private final TranslateItemLongClickListener holder;

    TranslateMenuCallback(TranslateItemLongClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel(SelectorDialog dialog) {
        Log.e("TAG", "cancel: ");
        dialog.cancel();
    }

    @Override
    public void onItemSelected(SelectorDialog dialog, int where, String selector) {
        ClipboardManager clipboardManager = (ClipboardManager) holder.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (where) {
            case 0: {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text/plain", holder.mode.getOriginContext()));
                AppContent.getInstance().toastUtil.show(R.string.copy_clipdata_tips);
            }
            break;
            case 1: {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text/plain", holder.mode.getTargetContext()));
                AppContent.getInstance().toastUtil.show(R.string.copy_clipdata_tips);
            }
            break;
            case 2: {
                // the menu index is not the list position, so look up the long-clicked item
                int position = AppContent.getInstance().playerState.transModes.indexOf(holder.mode);
                // indexOf gives -1 when the item is no longer in the list, and then nothing is
                // removed or renumbered.
                if (position >= 0) {
                    AppContent.getInstance().playerState.transModes.remove(position);
                    holder.adapter.activity.adapter.notifyItemRemoved(position);
                    // After position p is removed, the list has n rows, and the n - p rows from p
                    // to the end are rebound so their positions stay correct. For example,
                    // removing row 1 of 4 leaves 3 rows and rebinds 2.
                    holder.adapter.activity.adapter.notifyItemRangeChanged(position, AppContent.getInstance().playerState.transModes.size() - position);
                    // The speaking highlight is cleared if it pointed at the removed row, and moves
                    // down by one with its row when the removed row is before it.
                    if (holder.adapter.activity.selectedIndex == position) {
                        holder.adapter.activity.selectedIndex = -1;
                    } else if (position < holder.adapter.activity.selectedIndex) {
                        holder.adapter.activity.selectedIndex = holder.adapter.activity.selectedIndex - 1;
                    }
                    // originIndex moves down by one when the removed row is at or before it. For
                    // example, removing row 0 while originIndex is 0 gives -1, the value the
                    // clear-all branch sets.
                    if (position <= holder.adapter.activity.originIndex) {
                        holder.adapter.activity.originIndex = holder.adapter.activity.originIndex - 1;
                    }
                    holder.adapter.activity.updateEmptyView();
                }
            }
            break;
            case 3: {
                // The size is read before clearing so that the removal notice covers every row
                // that was there.
                int removedCount = AppContent.getInstance().playerState.transModes.size();
                AppContent.getInstance().playerState.transModes.clear();
                holder.adapter.activity.adapter.notifyItemRangeRemoved(0, removedCount);
                holder.adapter.activity.updateEmptyView();
                holder.adapter.activity.originIndex = -1;
            }
            break;
        }
        dialog.cancel();
    }
}
