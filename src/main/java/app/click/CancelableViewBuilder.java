package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import a5.i_2;

import app.util.types.m_2;

import z4.l_2;

/**
 * This applies the cancelable flag and the content view to an AlertDialog.Builder. With cancelable
 * false, back presses and outside taps do not close the dialog.
 */
public final class CancelableViewBuilder extends i_2 implements l_2<AlertDialog.Builder, m_2> {
    public final boolean cancelable;
    public final View view;

    public CancelableViewBuilder(boolean cancelable, View view) {
        super(1);
        this.cancelable = cancelable;
        this.view = view;
    }

    @Override
    public m_2 invoke(AlertDialog.Builder builder) {
        AlertDialog.Builder builder2 = builder;
        builder2.setCancelable(this.cancelable);
        builder2.setView(this.view);
        return m_2.a;
    }
}
