/*
 * Stores an arbitrary object in SharedPreferences as a string under the property's name. On set
 * the writer converts the object to text, and on get the reader converts it back. An absent key
 * passes null to the reader, so the reader decides what a missing value becomes.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ObjectPrefDelegate implements ReadWriteProperty<Object, Object> {

public final Function1<String, Object> reader;
public final PrefsHolder prefs;
public final Function1<Object, String> writer;


@Override
public Object getValue(Object p1, KProperty<?> p2) {
Intrinsics.checkParameterIsNotNull(p2, "property");
return reader.invoke(PrefsHolder.getPrefs(this.prefs).getString(p2.getName(), (String) null));
}

@Override
public void setValue(Object p1, KProperty<?> p2, Object p3) {
Intrinsics.checkParameterIsNotNull(p2, "property");
Function1<Object, String> serialize = writer;
Object localObject = p3;
SharedPreferences.Editor editor = PrefsHolder.getPrefs(this.prefs).edit();
Intrinsics.checkNotNullExpressionValue(editor, "editor");
// The writer runs before anything is put; if it throws, nothing is stored.
editor.putString(p2.getName(), serialize.invoke(localObject));
editor.apply();
}

public ObjectPrefDelegate(Function1<? super String, Object> reader, PrefsHolder prefs, Function1<Object, String> writer) {
// The unchecked cast only narrows the reader's declared input; it is only ever handed strings.
this.reader = (Function1<String, Object>) reader;
this.prefs = prefs;
this.writer = writer;
}
}
