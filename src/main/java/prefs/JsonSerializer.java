/*
 * A single shared function that turns an AdsProfileVo into a JSON string, writing through a fresh
 * Gson and StringWriter on each call. It produces the text that JsonDeserializer parses back into
 * the same type.
 */
package prefs;

import kotlin.jvm.internal.Lambda;

import com.quadebex.ads.repo.entity.vo.AdsProfileVo;

import java.io.IOException;
import java.io.StringWriter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import kotlin.jvm.functions.Function1;

public final class JsonSerializer extends Lambda implements Function1 {
public static final JsonSerializer instance = new JsonSerializer();

// Serializes the profile to JSON; a null profile becomes the JSON null literal.
@Override
public Object invoke(Object value) {
AdsProfileVo vo = (AdsProfileVo) value;
Gson gson = new Gson();
    String json;
    if (vo == null) {
        StringWriter writer = new StringWriter();
        try {
            // Writing JsonNull yields the text null, which Gson parses back as a null profile.
            gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
        } catch (IOException e) {
            // Gson's writer declares IOException; it is rethrown unchecked as JsonIOException, so
            // invoke needs no throws clause.
            throw new JsonIOException(e);
        }
        json = writer.toString();
    } else {
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(vo, AdsProfileVo.class, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        json = writer.toString();
    }

return json;
}

public JsonSerializer() {
super(1);
}
}
