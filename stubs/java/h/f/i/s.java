/*
 * Stand-in for an HTTP request library (not served): sends the request with OkHttp to the API's
 * base URL (ApiConfig.apiHost(), a setting) and parses the reply's JSON with Gson. See README.
 */
package h.f.i;

import com.google.gson.Gson;
import com.zenreria.zdzq.model.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class s {
    private static final OkHttpClient client = new OkHttpClient();
    private final String path;
    private final boolean form;
    final Map<String, Object> params = new LinkedHashMap<>();

    s(String path, boolean form) {
        this.path = path;
        this.form = form;
    }

    /** The reply's JSON as type, on an io thread. */
    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(request()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().charStream(), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request request() {
        HttpUrl.Builder url = HttpUrl.get(ApiConfig.apiHost()).resolve(path).newBuilder();
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (form) {
                body.add(param.getKey(), String.valueOf(param.getValue()));
            } else {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        return (form ? request.post(body.build()) : request).build();
    }
}
