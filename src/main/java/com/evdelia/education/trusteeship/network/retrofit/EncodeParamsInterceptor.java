/*
 * OkHttp interceptor that reads a form-style POST body, copies its key=value pairs into a JSON
 * object and encodes that JSON with EncryptUtils. The result is appended to the URL as a data
 * query parameter. Requests with any other method pass through unchanged. The rebuilt request
 * keeps the original method and body; only the URL changes.
 */
package com.evdelia.education.trusteeship.network.retrofit;

import com.evdelia.education.trusteeship.utils.EncryptUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * @Description:对POST请求参数进行加密
 */
public class EncodeParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        if("POST".equals(method)){
            RequestBody body = request.body();
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String old_body = buffer.readUtf8();
            // Example: "a=1&b=2" gives {"a":"1","b":"2"}. A pair such as "c" or "d=e=f" does not
            // split into exactly two parts and is dropped. Values keep any URL encoding from the
            // body, and a repeated key keeps its last value.
            String[] params = old_body.split("&");
            JSONObject js = new JSONObject();
            for (String s:params){
                String[] kv = s.split("=");
                if(kv.length!=2)continue;
                try {
                    js.put(kv[0],kv[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String data = EncryptUtils.encode(js.toString(),"12345678");
            Request.Builder requestBuilder = request.newBuilder();
            HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
            // addQueryParameter percent-encodes the value and keeps any query parameters already
            // on the URL.
            httpUrlBuilder.addQueryParameter("data",data);
            requestBuilder.url(httpUrlBuilder.build());
            request = requestBuilder.build();
        }
        return chain.proceed(request);
    }
}
