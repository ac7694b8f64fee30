/*
 * Carries one reading of nine float axis values, three each for ACCE, GYRO and MAGN, as an IEvent
 * that can be sent between processes as a Parcelable. The event owns a single MSensorData, and
 * callers fill it through getEventData and setValue. writeToParcel and readFromParcel move the
 * IEvent fields first and then the whole value array, so both sides must keep that order. Any slot
 * that was never set still holds MSENSOR_INVALID_DATA.
 */
package com.yunos.tv.exdeviceservice.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import com.yunos.tv.exdeviceservice.IEvent;

public class MSensorEvent extends IEvent implements Parcelable {

	// sensor axis type
	public final static int ACCE_AXIS_X = 0;
	public final static int ACCE_AXIS_Y = 1;
	public final static int ACCE_AXIS_Z = 2;
	public final static int GYRO_AXIS_X = 3;
	public final static int GYRO_AXIS_Y = 4;
	public final static int GYRO_AXIS_Z = 5;
	public final static int MAGN_AXIS_X = 6;
	public final static int MAGN_AXIS_Y = 7;
	public final static int MAGN_AXIS_Z = 8;

	/**
	 * With MAGN_AXIS_Z at 8 this is 9, the size of every value array; a new axis must take the
	 * next id and come before this line.
	 */
	public final static int AXIS_COUNT = MAGN_AXIS_Z+1; // always equal to max axis id + 1

	/**
	 * Sentinel for a slot with no reading; isValidValue tests it by exact float equality, so a
	 * real reading of exactly this value would look missing.
	 */
	public final static float MSENSOR_INVALID_DATA = 3.4E38f;
	
	private MSensorData mData = new MSensorData();

	public static class MSensorData {
		public float[] mAxisValues = new float[AXIS_COUNT];

		public static boolean isValidValue(float v) {
			return (v != MSensorEvent.MSENSOR_INVALID_DATA);
		}

		public static boolean isValidValueType(int type) {
			return (type >= 0) && (type < AXIS_COUNT);
		}

		/**
		 * Every slot starts as the sentinel, so an axis that was never set can be told apart from
		 * a real reading of 0.
		 */
		public MSensorData() {
			final int len = mAxisValues.length; // will never change after class initialized
			for (int i = 0; i < len; i++)
				mAxisValues[i] = MSensorEvent.MSENSOR_INVALID_DATA;
		}

		public float getValue(int type) {
			// An out-of-range type throws here, while setValue only reports it by returning false;
			// for example, type 9 throws in getValue but just gives false in setValue.
			if (!isValidValueType(type)) {
				throw new IllegalArgumentException("not support type: " + type);
			}

			return mAxisValues[type];
		}

		public boolean setValue(int type, float value) {
			boolean result = true;
			if (isValidValueType(type)) {
				mAxisValues[type] = value;
			} else {
				result = false;
			}
			
			return result;
		}

		public String toString() {
			StringBuilder builder = new StringBuilder();
			final int len = (null != mAxisValues) ? mAxisValues.length : 0;
			if (len > 0) {
				builder.append(", ");
			}
			for (int i = 0; i < len; i++) {
				builder.append("mAxisValues[").append(i).append("]=").append(mAxisValues[i]).append(" ");
			}

			return builder.toString();
		}
	}

	public MSensorEvent() {
	}

	public MSensorData getEventData() {
		return mData;
	}

	public int describeContents() {
		return 0;
	}

	MSensorEvent(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);

		// The floats are read into the existing array rather than a new one, so the parcel must
		// hold exactly AXIS_COUNT values, as writeToParcel produces.
		in.readFloatArray(mData.mAxisValues);
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("mData:").append(mData);

		return builder.toString();
	}

    public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeFloatArray(mData.mAxisValues);
	}

    public static final Parcelable.Creator<MSensorEvent> CREATOR = new Parcelable.Creator<MSensorEvent>() {
        public MSensorEvent createFromParcel(Parcel in) {
            return new MSensorEvent(in);
        }

        public MSensorEvent[] newArray(int size) {
            return new MSensorEvent[size];
        }
    };

}
