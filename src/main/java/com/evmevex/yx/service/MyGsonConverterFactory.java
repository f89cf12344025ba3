/*
 * Plugs Gson parsing into Retrofit responses. For each declared return type it resolves a Gson
 * TypeAdapter and wraps it in MyGsonResponseBodyConverter, which does the parsing. Request
 * conversion is left to Retrofit's defaults.
 */
package com.evmevex.yx.service;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description: 给Retrofit提供MyGsonResponseBodyConverter（请求参数都是RequestBody/QueryMap，不需要请求转换）
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Each factory gets its own default Gson, so no custom adapters or naming policies apply.
     */
    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps the full generic type, e.g. Result<User>, so the adapter fills the
        // typed data field.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(type, gson, adapter);
    }
}
