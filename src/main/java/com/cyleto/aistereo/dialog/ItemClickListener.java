/*
 * Per-row click handler created by SelectorAdapter. It captures the row's position and text at
 * bind time and reports both, with the owning dialog, to SelectorListener.onItemSelected.
 */
package com.cyleto.aistereo.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final int position;
    final SelectorAdapter owner;
    final String item;

    ItemClickListener( SelectorAdapter owner, int position, String item) {

        this.owner = owner;
        this.position = position;
        this.item = item;
    }


    @Override
    public void onClick( View view) {
        owner.dialog.listener.onItemSelected(owner.dialog, position, item);
    }
}
