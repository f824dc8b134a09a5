/*
 * Pairs an OkHttp client with a built request and the target Type. execute sends the request
 * synchronously, closes the response, and returns the HTTP code and message in a Response. The
 * body is parsed into that Response only when the status is successful.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One prepared ApiService call; execute runs it on the calling thread.
 */
public class Call<T> {
    private static final Gson GSON = new Gson();
    private final OkHttpClient client;
    private final Request request;
    private final Type type;

    Call(OkHttpClient client, Request request, Type type) {
        this.client = client;
        this.request = request;
        this.type = type;
    }

    public Response<T> execute() throws IOException {
        try (okhttp3.Response r = client.newCall(request).execute()) {
            // A missing body reads as empty text. The try closes the response and its body once
            // the text has been read.
            String text = r.body() == null ? "" : r.body().string();
            // isSuccessful means a status from 200 to 299; for any other status the body is not
            // parsed and the data is null.
            return new Response<>(r.code(), r.message(), r.isSuccessful() ? parse(text) : null);
        }
    }

    @SuppressWarnings("unchecked")
    private T parse(String text) {
        // Text that is not valid JSON throws Gson's unchecked JsonSyntaxException out of execute,
        // not an IOException.
        JsonElement json = JsonParser.parseString(text);
        // A DNS-over-HTTPS answer read as a list: the data of its answer records.
        if (json.isJsonObject() && json.getAsJsonObject().has("Status") && !(type instanceof Class)) {
            List<String> data = new ArrayList<>();
            JsonObject o = json.getAsJsonObject();
            // An answer with no Answer array gives an empty list.
            JsonArray answers = o.has("Answer") ? o.getAsJsonArray("Answer") : new JsonArray();
            for (JsonElement a : answers) {
                data.add(a.getAsJsonObject().get("data").getAsString());
            }
            return (T) data;
        }
        return GSON.fromJson(json, type);
    }
}
