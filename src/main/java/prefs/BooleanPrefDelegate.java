/*
 * Backs a boolean property with a SharedPreferences entry keyed by the property's name, reached
 * lazily through a PrefsHolder. Reads fall back to the stored default when the key is absent.
 * Writes are queued with apply, so they return before the value reaches disk.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPrefDelegate implements ReadWriteProperty {
public final PrefsHolder prefs;
public final boolean defaultValue;

@Override
public Object getValue(Object thisRef, KProperty property) {
Intrinsics.checkParameterIsNotNull(property, "property");
return PrefsHolder.getPrefs(this.prefs).getBoolean(property.getName(), this.defaultValue);
}

@Override
public void setValue(Object thisRef, KProperty property, Object newValue) {
// Unboxing throws NullPointerException if null is assigned.
boolean value = (Boolean) newValue;
Intrinsics.checkParameterIsNotNull(property, "property");
SharedPreferences.Editor editor = PrefsHolder.getPrefs(this.prefs).edit();
Intrinsics.checkNotNullExpressionValue(editor, "editor");
editor.putBoolean(property.getName(), value);
editor.apply();
}

public BooleanPrefDelegate(PrefsHolder prefsHolder, boolean defaultBooleanValue) {
this.prefs = prefsHolder;
this.defaultValue = defaultBooleanValue;
}
}
