package com.huawei.location.lite.common.http;

import network.BaseClient;
import network.ClientBuilder;
import network.HttpClientApi;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * The location kit's HTTP client (own code under a shrunk name): the interceptor settings of its
 * ClientBuilder (BaseClient) and the OkHttpClient f that MultiKindHelper (kind 11) builds for it. Every client
 * shares the connection pool g.
 */
public final class LocationHttpClient extends BaseClient implements HttpClientApi {
    public static final ConnectionPool g = new ConnectionPool();

    public OkHttpClient f;

    public LocationHttpClient(ClientBuilder builder) {
        super(builder);
    }
}
