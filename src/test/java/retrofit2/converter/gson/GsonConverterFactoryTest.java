/*
 * Plain JUnit checks of GsonConverterFactory, with no Android runner. The request converter writes
 * an object as UTF-8 JSON, and the response converter reads one back. A body with data after its
 * JSON value must fail, whether the Gson is the default or a lenient one, and a null Gson is
 * refused.
 */
package retrofit2.converter.gson;

import static org.junit.Assert.*;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;

import java.io.IOException;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;

public class GsonConverterFactoryTest {
    /**
     * Gson writes fields in the order the test expects here, which gives {"name":"a","n":2} for
     * name "a" and n 2.
     */
    static class Item { String name; int n; }

    @Test
    public void convertsJsonBothWays() throws Exception {
        GsonConverterFactory json = GsonConverterFactory.create();
        Annotation[] none = new Annotation[0];
        Item item = new Item();
        item.name = "a";
        item.n = 2;
        // requestBodyConverter returns a wildcard-typed converter, so the raw Converter cast is
        // what lets convert take an Item.
        RequestBody body = (RequestBody) ((Converter) json.requestBodyConverter(Item.class, none, none, null)).convert(item);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("{\"name\":\"a\",\"n\":2}", buffer.readUtf8());

        Converter<ResponseBody, ?> in = json.responseBodyConverter(Item.class, none, null);
        MediaType type = MediaType.parse("application/json");
        assertEquals("b", ((Item) in.convert(ResponseBody.create(type, "{\"name\":\"b\"}"))).name);
        // With the default Gson, "{} {}" is expected to fail as an IOException, because a second
        // value follows the first.
        assertThrows(IOException.class, () -> in.convert(ResponseBody.create(type, "{} {}")));
        // A lenient Gson reads past the first value, so the converter's own check rejects it.
        Converter<ResponseBody, ?> lenient = GsonConverterFactory.create(new GsonBuilder().setStrictness(Strictness.LENIENT)
                .create()).responseBodyConverter(Item.class, none, null);
        assertEquals("JSON document was not fully consumed.", assertThrows(JsonIOException.class,
                () -> lenient.convert(ResponseBody.create(type, "{} {}"))).getMessage());
        // Passing null is expected to throw in create itself, before any conversion takes place.
        assertThrows(NullPointerException.class, () -> GsonConverterFactory.create(null));
    }
}
