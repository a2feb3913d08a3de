/*
 * A dismiss listener that does nothing, for dialogs that need a listener object but no action on
 * close.
 */
package com.solrivo.android.main.utility;

import android.content.DialogInterface;

final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    NoOpDismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
