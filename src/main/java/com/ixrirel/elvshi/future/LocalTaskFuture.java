/*
 * Runs a caller-supplied LocalHandler over its data and makes sure the future ends either
 * completed or failed. run binds the listener to this future, passes a MessageEvent holding mData
 * to the handler's onExecute, commits a result if the handler did not, and disposes the handler at
 * the end. Builder gathers the handler, data, listener, tag, pool, delay and schedule settings,
 * and create copies them into a new future.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.future.local.LocalFuture;
import com.android.agnetty.future.local.LocalHandler;

public class LocalTaskFuture extends LocalFuture {

	private LocalHandler mHandler;

	public LocalTaskFuture(Context context) {
		super(context);
	}

	@Override
	public void run() {
		// Without a handler the future completes at once with a null result, and the listener is
		// not bound to it.
		if (mHandler == null) {
			commitComplete(null, false);
			return;
		}

		if (mListener != null) {
			mListener.setFuture(this);
		}

		try {
			MessageEvent event = new MessageEvent();
			event.setFuture(this);
			event.setData(mData);

			mHandler.onExecute(event);

			// When the handler did not commit a result itself, a null result is committed, so the
			// future always ends.
			if (!mFinished) {
				commitComplete(null, false);
			}
		} catch (Exception e) {
			ExceptionEvent event = new ExceptionEvent();
			event.setFuture(this);
			event.setException(e);
			// The handler can commit its own failure here; the mFinished check below then prevents
			// a second commit.
			mHandler.onException(event);

			if (!mFinished) {
				commitException(null, e, false);
			}
		} finally {
			// Dispose runs after both the success path and the failure path, but never in the
			// handler-less case above.
			mHandler.onDispose();
		}
	}

	public static class Builder {

		private Context mContext;
		private LocalHandler mHandler;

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
		 * pool starts at 1, the delay and schedule flags at false, and the handler at null, which
		 * makes run complete at once.
		 */
		public Builder(Context context) {

			mContext = context;

			mPool = 1;

		}

		public LocalTaskFuture create() {
			LocalTaskFuture future = new LocalTaskFuture(mContext);
			// The handler instance itself is passed on, so every future created from this Builder
			// shares that one handler and its state.
			future.mHandler = mHandler;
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

			return future;
		}

		public LocalTaskFuture execute() {

			LocalTaskFuture future = create();
			future.execute();

			return future;

		}

		public Builder setData(Object data) {
			mData = data;
			return this;
		}

		public Builder setDelay(int delayTime) {
			return setDelay(0, delayTime);
		}

		/**
		 * Clears any schedule. A type outside 0 to 3 or a negative delay turns off both the delay
		 * and the schedule.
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

		public Builder setHandler(LocalHandler handler) {
			mHandler = handler;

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

		public Builder setSchedule(int trigger, int interval, int times) {
			return setSchedule(0, trigger, interval,
					times);
		}

		public Builder setSchedule(int type, int trigger, int interval,
								   int times) {
			mIsDelay = false;

			// Needs a trigger of at least 0, an interval above 0 and a type from 0 to 3; times is
			// not checked. For example, an interval of 0 turns off both the schedule and the
			// delay.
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

	}

}
