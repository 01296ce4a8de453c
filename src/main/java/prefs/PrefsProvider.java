/*
 * A single shared zero-argument function that opens the app's preferences file named local_prefs,
 * matching the creator type PrefsHolder takes.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Lambda;

import org.mym.ymlib.YmApplication;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class PrefsProvider extends Lambda implements Function0 {
public static final PrefsProvider instance = new PrefsProvider();

@Override
public Object invoke() {
// Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
SharedPreferences sharedPreferences = YmApplication.instance.getSharedPreferences("local_prefs", 0);
Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)");
return sharedPreferences;
}

public PrefsProvider() {
super(0);
}
}
