package app.gson;

import com.google.gson.k_2;
import com.google.gson.z_2;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import model.GsonResponseBodyConverter;
import restclient.BodyConverter;
import restclient.BodyConverterFactory;
import restclient.RestClient;
import typeinfo.TypeKey;

public final class GsonConverterFactory extends BodyConverterFactory {

    public final k_2 gson;

    public GsonConverterFactory(k_2 gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type) {
        z_2 adapter = this.gson.c(new TypeKey(type));
        return new GsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotations, RestClient retrofit) {
        z_2 adapter = this.gson.c(new TypeKey(type));
        return new GsonResponseBodyConverter(21, this.gson, adapter);
    }
}
