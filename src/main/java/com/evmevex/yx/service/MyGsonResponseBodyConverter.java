/*
 * Converts a Retrofit response body into the requested type with Gson. The body is read once into
 * a string and logged with the target type. It is parsed into Result to read statusCode, then
 * parsed again from the same string by the type adapter to produce the returned object.
 */
package com.evmevex.yx.service;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @Description: response body Gson解析（多层嵌套）
 */

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final TypeAdapter<T> adapter;
    private Type type;

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public MyGsonResponseBodyConverter(Type type,Gson gson, TypeAdapter<T> adapter) {
        this.type=type;
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //拿到ResponseBody响应体中的完整json返回
        String response = value.string();
        // log response body;
        if(type instanceof ParameterizedType){
            // For a parameterized target such as Result<HomePage>, only the first type argument,
            // HomePage, goes into the log line.
            Type actual = ((ParameterizedType) type).getActualTypeArguments()[0];
            Logger.e("MyGsonResponse" + actual.toString()+ response);
        }else {
            Logger.e("MyGsonResponse" + type.toString() + response);
        }
        //此对象里面有我的code和msg以及data属性。
        Result result = mGson.fromJson(response, Result.class);
        // The check always parses a plain Result, whatever the target type. If statusCode is
        // missing from the JSON, Gson leaves it 0, which also counts as not 200.
        if (result.statusCode != 200) {
            //关闭资源
            value.close();
            try {
                throw new ApiException(result.statusCode, result.msg);
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }

        MediaType mediaType = value.contentType();
        // With no Content-Type the reader uses UTF-8, and charset(UTF_8) also falls back to UTF-8
        // when the Content-Type has no charset.
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes());
        InputStreamReader reader = new InputStreamReader(bis, charset);
        try {
            return adapter.fromJson(reader);
        } finally {
            value.close();
        }
    }
}
