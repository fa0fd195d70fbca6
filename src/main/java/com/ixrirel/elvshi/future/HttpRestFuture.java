/*
 * Holds HTTP settings for one request (URL, request properties, connection and read timeouts,
 * retry count, upload fields) and runs a handler over its data. run creates the handler once:
 * either an HttpRestDefaultHandler or the configured class through its Context constructor. It
 * then passes a MessageEvent holding mData to onExecute, makes sure the future ends either
 * completed or failed, and always disposes the handler afterwards. Builder gathers these settings
 * together with the pool, delay, schedule, tag, listener and data, and create copies them into a
 * new future.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyHandler;
import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class HttpRestFuture extends AgnettyFuture {

	/**
	 * Request properties keyed by name; onEncode in HttpRestDefaultHandler adds each AppRequest
	 * header here.
	 */
	private HashMap<String, String> mProperties;
	private HttpRestHandler mHandler;

	private String mUrl;

	private int mConnectionTimeout;
	private int mReadTimeout;

	private int mRetry;

	private HashMap<String, String> mUploadFields;

	public HttpRestFuture(Context context) {
		super(context);
		mProperties = new HashMap<String, String>();
		mUploadFields = new HashMap<String, String>();
		// Both timeouts default to 10000 unless a setter or the Builder changes them.
		mConnectionTimeout = 10000;
		mReadTimeout = 10000;
	}

	public int getConnectionTimeout() {
		return mConnectionTimeout;
	}

	@Override
	public String getName() {
		// Falls back to the default handler class when none is set, so the name always matches the
		// class that run would instantiate.
		Class<? extends AgnettyHandler> cls = mHandlerCls;
		if (cls == null) {
			cls = HttpRestDefaultHandler.class;
		}

		return cls.getName();
	}

	public HashMap<String, String> getProperties() {
		return mProperties;
	}

	public String getProperty(String key) {
		return mProperties.get(key);
	}

	public int getReadTimeout() {
		return mReadTimeout;
	}

	public int getRetry() {
		return mRetry;
	}

	public HashMap<String, String> getUploadFields() {
		return mUploadFields;
	}

	public String getUrl() {
		return mUrl;
	}

	@Override
	public void run() {
		// The handler is built only on the first run; later runs of the same future reuse that
		// instance.
		if (mHandler == null) {
			if (mHandlerCls == null) {
				mHandler = new HttpRestDefaultHandler(mContext);
			} else {
				try {

					// The class needs a public constructor taking a Context. If it has none, the
					// exception is rethrown as a RuntimeException before the try block below, so
					// neither onException nor onDispose runs.
					Constructor<? extends HttpRestHandler> ctor = ((Class<? extends HttpRestHandler>) mHandlerCls)
							.getConstructor(Context.class);
					mHandler = ctor.newInstance(mContext);

				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}

		if (mListener != null) {
			mListener.setFuture(this);
		}

		try {
			MessageEvent event = new MessageEvent();
			event.setFuture(this);
			event.setData(mData);

			mHandler.onExecute(event);

			// When the handler did not finish the future itself, it is completed here with a null
			// result, so every normal return ends in a commit.
			if (!mFinished) {
				commitComplete(null, false);
			}
		} catch (Exception e) {
			ExceptionEvent event = new ExceptionEvent();
			event.setFuture(this);
			event.setException(e);
			// The handler's onException runs first and can commit its own failure; the default
			// handler does this. The mFinished check below then prevents a second commit.
			mHandler.onException(event);

			if (!mFinished) {
				commitException(null, e, false);
			}
		} finally {
			// Runs after both the success path and the failure path, including when onException
			// itself throws.
			mHandler.onDispose();
		}
	}

	public void setConnectionTimeout(int connectionTimeout) {
		mConnectionTimeout = connectionTimeout;
	}

	public void setProperty(String key, String value) {
		mProperties.put(key, value);
	}

	public void setReadTimeout(int readTimeout) {
		mReadTimeout = readTimeout;
	}

	public void setRetry(int retry) {
		mRetry = retry;
	}

	/**
	 * Stores the map reference it is given, so later changes to that map are visible to the
	 * future.
	 */
	public void setUploadFields(HashMap<String, String> uploadFields) {
		mUploadFields = uploadFields;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	/**
	 * Collects settings with chained setters. create can be called more than once, and each call
	 * produces a new future.
	 */
	public static class Builder {

		private Context mContext;
		private String mUrl;
		private HashMap<String, String> mProperties;
		private Class<? extends AgnettyHandler> mHandlerCls;
		private HashMap<String, String> mUploadFields;
		private int mConnectionTimeout;
		private int mReadTimeout;

		private int mRetry;

		private Object mTag;
		private AgnettyFutureListener mListener;

		private int mPool;

		private int mDelayType;
		private int mDelayTime;
		private boolean mIsDelay;

		private int mScheduleType;
		private int mScheduleTrigger;
		private int mScheduleInterval;
		private int mScheduleTimes;
		private boolean mIsSchedule;
		private Object mData;

		/**
		 * pool starts at 1, both timeouts at 10000, the delay and schedule flags at false, and
		 * every other field at zero or null.
		 */
		public Builder(Context context) {

			mUploadFields = new HashMap<String, String>();
			mProperties = new HashMap<String, String>();
			mContext = context;
			mConnectionTimeout = 10000;
			mReadTimeout = 10000;

			mPool = 1;

		}

		/**
		 * Both HashMaps are handed over by reference. A later setProperty on this Builder
		 * therefore also changes every future it has already created.
		 */
		public HttpRestFuture create() {
			HttpRestFuture future = new HttpRestFuture(mContext);
			future.mHandlerCls = mHandlerCls;
			future.mData = mData;
			future.mListener = mListener;
			future.mTag = mTag;

			future.mPool = mPool;

			future.mDelayType = mDelayType;
			future.mDelayTime = mDelayTime;
			future.mIsDelay = mIsDelay;

			future.mScheduleType = mScheduleType;
			future.mScheduleTrigger = mScheduleTrigger;
			future.mScheduleInterval = mScheduleInterval;
			future.mScheduleTimes = mScheduleTimes;
			future.mIsSchedule = mIsSchedule;

			future.mUrl = mUrl;
			future.mConnectionTimeout = mConnectionTimeout;
			future.mReadTimeout = mReadTimeout;
			future.mUploadFields = mUploadFields;
			future.mProperties = mProperties;
			future.mRetry = mRetry;

			return future;
		}

		public HttpRestFuture execute() {

			HttpRestFuture future = create();
			future.execute();

			return future;

		}

		public Builder setConnectionTimeout(int connectionTimeout) {
			mConnectionTimeout = connectionTimeout;

			return this;
		}

		public Builder setData(Object data) {
			mData = data;
			return this;
		}

		public Builder setDelay(int delayTime) {
			return setDelay(0, delayTime);
		}

		/**
		 * Clears any schedule. Only types 0 to 3 with a delay of at least 0 are accepted; for
		 * example, setDelay(5, 100) turns off both the delay and the schedule and keeps the
		 * earlier type and time values.
		 */
		public Builder setDelay(int type, int delayTime) {
			mIsSchedule = false;

			if (delayTime >= 0 && (type == 0
					|| type == 1
					|| type == 2
					|| type == 3)) {

				mDelayType = type;
				mDelayTime = delayTime;
				mIsDelay = true;

			} else {
				mIsDelay = false;

			}

			return this;
		}

		public Builder setHandler(Class<? extends HttpRestHandler> cls) {
			mHandlerCls = cls;

			return this;
		}

		public Builder setListener(AgnettyFutureListener listener) {
			mListener = listener;

			return this;
		}

		public Builder setPool(int poolId) {

			mPool = poolId;

			return this;
		}

		public Builder setProperty(String key, String value) {
			mProperties.put(key, value);

			return this;
		}

		public Builder setReadTimeout(int readTimeout) {
			mReadTimeout = readTimeout;

			return this;
		}

		public Builder setRetry(int retry) {
			mRetry = retry;

			return this;
		}

		/**
		 * Uses schedule type 0.
		 */
		public Builder setSchedule(int trigger, int interval, int times) {
			return setSchedule(0, trigger, interval,
					times);
		}

		public Builder setSchedule(int type, int trigger, int interval,
								   int times) {
			mIsDelay = false;

			// Needs a trigger of at least 0, an interval above 0 and a type from 0 to 3; times is
			// not checked. For example, setSchedule(0, 0, 0, 3) fails because the interval is 0,
			// which leaves both the delay and schedule flags false.
			if (trigger >= 0 && interval > 0
					&& (type == 0
					|| type == 1
					|| type == 2
					|| type == 3)) {

				mScheduleType = type;
				mScheduleTrigger = trigger;
				mScheduleInterval = interval;
				mScheduleTimes = times;
				mIsSchedule = true;

			} else {
				mIsSchedule = false;

			}

			return this;
		}

		public Builder setTag(Object tag) {
			mTag = tag;

			return this;
		}

		public Builder setUploadFields(HashMap<String, String> uploadFields) {
			mUploadFields = uploadFields;

			return this;
		}

		public Builder setUrl(String url) {
			mUrl = url;

			return this;
		}

	}

}
