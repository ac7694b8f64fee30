/*
 * Carries one multi-point touch event as a Parcelable IEvent: up to MTOUCH_MAX_POINT_COUNT points
 * in parallel arrays, plus an action code and an action index. checkValid tests whether the point
 * count fits the action. The parcel holds the IEvent fields, then the count, action and action
 * index, then the three arrays only when the count is positive. readFromParcel mirrors that layout
 * step by step.
 */
package com.yunos.tv.exdeviceservice.touch;

import android.os.Parcel;
import android.os.Parcelable;

import com.yunos.tv.exdeviceservice.IEvent;

public class MTouchEvent extends IEvent implements Parcelable {
	public final static int MTOUCH_POINTER_DOWN = 5;
	public final static int MTOUCH_POINTER_UP = 6;

	public final static int MTOUCH_DOWN = 0;
	public final static int MTOUCH_MOVE = 1;
	public final static int MTOUCH_UP = 2;

	public final static int MTOUCH_INVALID_DATA = Integer.MAX_VALUE;

	public final static int MTOUCH_MAX_POINT_COUNT = 12;

	public static class MTouchData {
		public int  mPointCount = 0; // default is 0, which means invalid
		public int  mAction = MTOUCH_INVALID_DATA;
		/**
		 * -1 marks that no pointer index has been set; the parcel carries it unchanged.
		 */
		public int mActionIndex = -1;
		/**
		 * The three arrays are parallel: point i has id mPointIds[i] at (mPosXs[i], mPosYs[i]),
		 * and only the first mPointCount entries are meaningful.
		 */
		public int[] mPosXs; // position x of touch point
		public int[] mPosYs; // position y of touch point
		public int[] mPointIds; // touch point id, used to track every point

		public MTouchData() {
			mPosXs = new int[MTOUCH_MAX_POINT_COUNT];
			mPosYs = new int[MTOUCH_MAX_POINT_COUNT];
			mPointIds = new int[MTOUCH_MAX_POINT_COUNT];
		}

		public String toString() {
			int count = this.mPointCount;
			StringBuilder builder = new StringBuilder();

			builder.append("mPointCount=").append(this.mPointCount)
					.append(", mAction=").append(mAction).append(", mActionIndex=").append(mActionIndex);
			if (count > 0) {
				builder.append(", ");
			}
			for (int i = 0; i < count; i++) {
				builder.append("[").append(mPointIds[i]).append(", ").append(mPosXs[i]).append(", ").append(mPosYs[i]).append("]").append(" ");
			}

			return builder.toString();
		}
	}

	private MTouchData mData = new MTouchData();

	public MTouchEvent() {

	}

	public MTouchData getEventData() {
		return mData;
	}

	/**
	 * indicate if current event is valid.
	 * If the number of point(s) is insufficient for the event according to specification,
	 * current event is treated as invalid.
	 * For instance, when action is MTOUCH_POINTER_DOWN, 2 points at least must be involved.
	 * 
	 * @return true if the event is valid
	 */
	public boolean checkValid() {
		boolean result = false;
		// DOWN and UP need exactly one point, POINTER_DOWN needs at least two, and MOVE and
		// POINTER_UP accept any positive count; any other action, including MTOUCH_INVALID_DATA,
		// passes once the count is at least 1. For example, UP with 2 points gives false, while
		// POINTER_DOWN with 2 points gives true.
		if (mData.mPointCount >= 1 
				&& ((mData.mAction != MTOUCH_DOWN) || ((mData.mPointCount == 1)))
				&& ((mData.mAction != MTOUCH_MOVE) || ((mData.mPointCount >= 1)))
				&& ((mData.mAction != MTOUCH_UP) || ((mData.mPointCount == 1)))
				&& ((mData.mAction != MTOUCH_POINTER_DOWN) || ((mData.mPointCount >= 2)))
				&& ((mData.mAction != MTOUCH_POINTER_UP) || ((mData.mPointCount >= 1))) ) {
			result = true;
		}

		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	MTouchEvent(Parcel in) {
		super();
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		
		mData.mPointCount = in.readInt();
		mData.mAction = in.readInt();
		mData.mActionIndex = in.readInt();
		// With a count of zero or less no arrays are read, so the arrays keep whatever they held
		// before; this test must match the one in writeToParcel or every later read goes out of
		// step.
		if (mData.mPointCount > 0) {
			in.readIntArray(mData.mPointIds);
			in.readIntArray(mData.mPosXs);
			in.readIntArray(mData.mPosYs);
		}
	}

	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		
		out.writeInt(mData.mPointCount);
		out.writeInt(mData.mAction);
		out.writeInt(mData.mActionIndex);
		if (mData.mPointCount > 0) {
			// All MTOUCH_MAX_POINT_COUNT slots are written, not just the first mPointCount, and
			// are read back into arrays of the same size; the order ids, x, y must match
			// readFromParcel.
			out.writeIntArray(mData.mPointIds);
			out.writeIntArray(mData.mPosXs);
			out.writeIntArray(mData.mPosYs);
		}
	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append("mData:").append(mData);
		
		return builder.toString();
	}

	public static final Parcelable.Creator<MTouchEvent> CREATOR = new Parcelable.Creator<MTouchEvent>() {
		public MTouchEvent createFromParcel(Parcel in) {
			return new MTouchEvent(in);
		}

		public MTouchEvent[] newArray(int size) {
			return new MTouchEvent[size];
		}
	};

}
