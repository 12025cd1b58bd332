package io.zenderen.zenderen.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a model as usual, then fills the second names some screens read a field under.
 */
public class SecondNames implements TypeAdapterFactory {
    /**
     * A model with fields read under two names.
     */
    public interface Filled {
        void fillSecondNames();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                if (value instanceof Filled) {
                    ((Filled) value).fillSecondNames();
                }
                return value;
            }
        };
    }
}
