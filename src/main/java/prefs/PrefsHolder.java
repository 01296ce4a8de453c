/*
 * Defers creating the SharedPreferences: the creator function is wrapped in a Lazy, and getPrefs,
 * which every preference delegate here calls, reads the value through it.
 */
package prefs;

import android.content.SharedPreferences;

import app.util.CommonUtilsKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class PrefsHolder {
    public final Lazy prefsLazy;

    public static final SharedPreferences getPrefs(PrefsHolder holder) {
        return (SharedPreferences) holder.prefsLazy.getValue();
    }

    public PrefsHolder(Function0<? extends SharedPreferences> prefsCreator) {
        Intrinsics.checkParameterIsNotNull(prefsCreator, "prefCreator");
        this.prefsLazy = CommonUtilsKt.lazy(prefsCreator);
    }
}
