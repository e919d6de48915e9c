/*
 * Serializes one value to UTF-8 JSON with a Gson TypeAdapter and returns it as an OkHttp request
 * body typed application/json.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter<Object, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(Object value) throws IOException {
        ByteString content;
        Buffer buffer = new Buffer();
        // Text goes through a UTF-8 writer into an in-memory okio Buffer, so the whole body is
        // built before the RequestBody exists.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), CHARSET);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter; without it,
        // encoded characters could stay inside the writer and the buffer would be short or empty.
        jsonWriter.close();
        long size = buffer.size();
        // Copies out all buffered bytes, which leaves the buffer empty.
        content = buffer.readByteString(size);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        return RequestBody.create(MEDIA_TYPE, content);
    }
}
