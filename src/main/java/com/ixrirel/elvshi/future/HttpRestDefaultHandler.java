/*
 * Turns an AppRequest into a UTF-8 JSON request body and request properties on its HttpRestFuture,
 * and turns the raw reply bytes back into an AppResponse. onEncode takes the URL path and the
 * header entries from the request and then replaces the event data with the encoded JSON. onHandle
 * decodes the reply as UTF-8 and completes the future with a wrapped AppResponse. onException
 * passes a failure on to the future.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;
import android.text.TextUtils;

import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public class HttpRestDefaultHandler extends HttpRestHandler {

	public HttpRestDefaultHandler(Context context) {
		super(context);
	}

	@Override
	public void onHandle(MessageEvent e) throws Exception {
		// The event data must be a byte array at this point, or the cast throws.
		String result = new String((byte[]) e.getData(), "utf-8");
		LogUtil.d("URL:" + ((HttpRestFuture) e.getFuture()).getUrl());
		LogUtil.d("CommonPostHandler" + result);
		// An empty reply commits nothing here, so this method leaves the future unfinished.
		if (!TextUtils.isEmpty(result)) {
			AppResponse response = new AppResponse();
			response.response = result;
			e.getFuture().commitComplete(response);
		}
	}

	@Override
	public boolean onDecompress(MessageEvent e) throws Exception {
		return false;
	}

	@Override
	public boolean onDecode(MessageEvent e) throws Exception {
		return false;
	}

	@Override
	public boolean onEncode(MessageEvent e) throws Exception {
		// Both casts throw ClassCastException unless the data is an AppRequest and the future is
		// an HttpRestFuture.
		AppRequest msgData = (AppRequest) e.getData();
		HttpRestFuture future = (HttpRestFuture) e.getFuture();

		future.setUrl(msgData.getUrlPath());
		LogUtil.d("CommonPostHandler " + "url: " + future.getUrl() + " \n"
				+ "param:" + msgData.getJsonObject().toString());

		// Each header becomes a future property, and it overwrites any property already stored
		// under the same key.
		msgData.getHeader()
				.forEach((key, value) -> future.setProperty(key, value));

		// The URL and headers must be read before this point, because afterwards the event carries
		// only bytes and no longer the AppRequest.
		byte[] data = msgData.getJsonObject().toString().getBytes("UTF-8");
		e.setData(data);
		return false;
	}

	@Override
	public boolean onStart(MessageEvent e) throws Exception {
		return false;
	}

	@Override
	public void onDispose() {
	}

	@Override
	public void onException(ExceptionEvent e) {
		e.getFuture().commitException(null, e.getException());
	}

}
