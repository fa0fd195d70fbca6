package com.huawei.location.lite.common.http;

import network.HttpClientApi;

import requests.HttpRequest;

/**
 * A request task of the location kit (own code under a shrunk name): the request and the client
 * that carries it out, as MultiKindHelper.createHttpTask pairs them.
 */
public final class HttpTask {
    public final HttpRequest request;
    public final HttpClientApi client;

    public HttpTask(HttpRequest request, HttpClientApi client) {
        this.request = request;
        this.client = client;
    }
}
