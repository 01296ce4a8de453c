/*
 * A single shared function that parses a JSON string into an AdsProfileVo, using a fresh Gson on
 * each call; it reads the form JsonSerializer writes.
 */
package prefs;

import kotlin.jvm.internal.Lambda;

import com.quadebex.ads.repo.entity.vo.AdsProfileVo;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

public final class JsonDeserializer extends Lambda implements Function1 {
public static final JsonDeserializer instance = new JsonDeserializer();

@Override
public Object invoke(Object value) {
String json = (String) value;
Gson gson = new Gson();
return gson.fromJson(json, AdsProfileVo.class);
}

public JsonDeserializer() {
super(1);
}
}
