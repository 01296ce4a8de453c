/*
 * Backs a String property with a SharedPreferences entry keyed by the property name. When the key
 * is missing, reads return the given default, which may be null. Writes go through apply.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class StringPrefDelegate
implements ReadWriteProperty {
public final PrefsHolder prefs;
public final String defaultValue;

@Override
public Object getValue(Object p1, KProperty p2) {
Intrinsics.checkParameterIsNotNull(p2, "property");
return PrefsHolder.getPrefs(this.prefs).getString(p2.getName(), this.defaultValue);
}

@Override
public void setValue(Object p1, KProperty p2, Object p3) {
String value1 = (String) p3;
Intrinsics.checkParameterIsNotNull(p2, "property");
SharedPreferences.Editor editor = PrefsHolder.getPrefs(this.prefs).edit();
Intrinsics.checkNotNullExpressionValue(editor, "editor");
// Assigning null calls putString with null, which SharedPreferences treats as removing the key, so
// the next read gives the default again.
editor.putString(p2.getName(), value1);
editor.apply();
}

public StringPrefDelegate(PrefsHolder prefsHolder, String defaultStringValue) {
this.prefs = prefsHolder;
this.defaultValue = defaultStringValue;
}
}
