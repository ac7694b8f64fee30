/*
 * Carries a single touch point (x, y and a status type) as a Parcelable IEvent. The event owns one
 * STouchData, which callers change through getEventData. The parcel holds the IEvent fields, then
 * x, y and type, in that order.
 */
package com.yunos.tv.exdeviceservice.touch;

import android.os.Parcel;
import android.os.Parcelable;

import com.yunos.tv.exdeviceservice.IEvent;

public class STouchEvent extends IEvent implements Parcelable {
	public final static int STOUCH_DOWN = 0;
	public final static int STOUCH_MOVE = 1;
	public final static int STOUCH_UP = 2;

	public final static int STOUCH_INVALID_DATA = Integer.MAX_VALUE;
	
	public static class STouchData{
		public int  mPosX;
		public int  mPosY;
		// touch status
		public int mtype = STOUCH_INVALID_DATA;

		/**
		 * The position starts at 0,0 while mtype stays STOUCH_INVALID_DATA, so isValidValue(mtype)
		 * is false until a status is set.
		 */
		public STouchData() {
			mPosX = 0;
			mPosY = 0;
		}

		public STouchData(int x, int y, int type) {
			mPosX = x;
			mPosY = y;
			mtype = type;
		}

		/**
		 * This only compares against the sentinel; it does not check that a value is STOUCH_DOWN,
		 * STOUCH_MOVE or STOUCH_UP.
		 */
		public static boolean isValidValue(int a) {
			return (a != STOUCH_INVALID_DATA);
		}

		public String toString() {
			StringBuilder builder = new StringBuilder();

			builder.append("mPosX:").append(this.mPosX).append("\n");
			builder.append("mPosY:").append(this.mPosY).append("\n");
			builder.append("mtype:").append(this.mtype);

			return builder.toString();
		}

	}
	
	private STouchData mData = new STouchData();
	
	public STouchEvent() {
	}
	
	public STouchData getEventData() {
		return mData;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	STouchEvent(Parcel in) {
		super();
		readFromParcel(in);
	}
	
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		
		// Reads must follow writeToParcel's order of x, y, type after the IEvent fields; since all
		// three are ints, a swap would mix the fields up without any error.
		mData.mPosX = in.readInt();
		mData.mPosY = in.readInt();
		mData.mtype = in.readInt();
	}
	
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		
		out.writeInt(mData.mPosX);
		out.writeInt(mData.mPosY);
		out.writeInt(mData.mtype);
	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append("mData:").append(mData);
		
		return builder.toString();
	}
	
	public static final Parcelable.Creator<STouchEvent> CREATOR = new Parcelable.Creator<STouchEvent>() {
		public STouchEvent createFromParcel(Parcel in) {
			return new STouchEvent(in);
		}
		
		public STouchEvent[] newArray(int size) {
			return new STouchEvent[size];
		}
	};
	
	
}
