/*
 * OkHttp interceptor that adds os, userId, token, ooss and ip headers from HeadValue to every
 * request. It then records the same values in ConstantManager as a PostHeadModel before passing
 * the request on. A null userId or token is replaced by a fixed default, but only in the headers.
 */
package com.evdelia.education.trusteeship.network.retrofit;

import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.PostHeadModel;
import com.evdelia.education.trusteeship.network.HeadValue;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Des：添加请求头到HTTP中
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("os", HeadValue.getOs());
        String token = HeadValue.getToken();
        String userId = HeadValue.getUserId();
        builder.addHeader("userId", userId == null ? "12345678" : userId);
        builder.addHeader("token", token == null ? "123456" : token);
        builder.addHeader("ooss", HeadValue.getOoss());
        builder.addHeader("ip", HeadValue.getIp());
        Request build = builder.build();
        //添加请求头
        ConstantManager.getInstance().setPostHeadModel(new PostHeadModel(HeadValue.getOs(), token, userId, HeadValue.getOoss(), HeadValue.getIp()));
        return chain.proceed(build);
    }
}
