/*
 * Generic response wrapper that adds one typed ResponseBody payload to what BaseModel already
 * holds.
 */
package com.belnotix.go.bean;

import app.network.BaseModel;

public class HTTPBean<T> extends BaseModel {

    public T ResponseBody;


    public T getResponseBody() {
        return ResponseBody;
    }

    public void setResponseBody(T ResponseBody) {
        this.ResponseBody = ResponseBody;
    }
}
