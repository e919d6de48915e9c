package app.gson;

import bytes.ByteSequence;
import bytes.ChunkBuffer;
import com.google.gson.k_2;
import com.google.gson.z_2;
import datastore.BufferOutputStream;
import httpbody.BytesBody;
import httpbody.ContentType;
import httpbody.ContentTypeParser;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;
import jsonio.JsonStreamWriter;
import restclient.BodyConverter;

public final class GsonRequestBodyConverter implements BodyConverter {

    // Loads ContentType before the media type is parsed
    static {
        Pattern pattern = ContentType.pattern;
    }

    public static final ContentType MEDIA_TYPE = ContentTypeParser.parse("application/json; charset=UTF-8");
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final k_2 gson;
    public final z_2 adapter;

    public GsonRequestBodyConverter(k_2 gson, z_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) {
        ByteSequence content;
        ChunkBuffer buffer = new ChunkBuffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new BufferOutputStream(buffer), CHARSET);
        JsonStreamWriter jsonWriter = this.gson.e(outputStreamWriter);
        this.adapter.c(jsonWriter, value);
        jsonWriter.close();
        long size = buffer.size;
        content = buffer.readBytes(size);
        com.google.android.gms.common.internal.p_2.v(content, "content");
        return new BytesBody(MEDIA_TYPE, content);
    }
}
