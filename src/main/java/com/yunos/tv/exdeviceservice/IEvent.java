/*
 * Parcelable event holding a device id and a RawData payload. The id defaults to -1. writeToParcel
 * writes the int and then the value, and readFromParcel reads them back in that order. Subclasses
 * extend both methods and append their own fields after these.
 */
package com.yunos.tv.exdeviceservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.yunos.tv.exdeviceservice.exdevice.RawData;

public class IEvent implements Parcelable {

	private int mDeviceId = -1;
	private RawData mRawData = new RawData();

	public static final Creator<IEvent> CREATOR = new Creator<IEvent>() {
		@Override
		public IEvent createFromParcel(Parcel in) {
			return new IEvent(in);
		}

		@Override
		public IEvent[] newArray(int size) {
			return new IEvent[size];
		}
	};

	protected IEvent() {
	}

	public IEvent(int deviceId, RawData rawData) {
		mDeviceId = deviceId;
		mRawData = rawData;
	}

	/**
	 * Fills the fields only through readFromParcel, so a subclass override of that method runs
	 * here too.
	 */
	protected IEvent(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getDeviceId() {
		return mDeviceId;
	}

	public RawData getRawData() {
		return mRawData;
	}

	public void readFromParcel(Parcel in) {
		/**
		 * Reads the inner Parcelable data with readValue instead of its
		 * associated CREATOR
		 */
		mDeviceId = in.readInt();
		// The class loader has to be RawData's so that readValue can rebuild the object written by
		// writeValue.
		mRawData = (RawData) in.readValue(RawData.class.getClassLoader());
	}

	public void setDeviecId(int id) {
		mDeviceId = id;
	}

	public void setRawData(RawData data) {
		mRawData = data;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("mDeviceId:");
		sb.append(mDeviceId);
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match readFromParcel exactly, or every later field is read shifted.
		dest.writeInt(mDeviceId);
		dest.writeValue(mRawData);
	}
}
