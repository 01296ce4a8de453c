package com.quadebex.ads.arch;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import presenter.CurrencyInfo;

/** A screen or dialog: the bases call initPage once its views exist. */
public interface UiPage extends LifecycleOwner {
    CurrencyInfo getPresenter();

    void initPage(Bundle savedInstanceState);
}
