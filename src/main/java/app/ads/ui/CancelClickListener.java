package app.ads.ui;

import android.content.DialogInterface;

/** The confirm dialog's Cancel: the dialog closes and nothing else happens. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
