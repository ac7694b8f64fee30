// Stand-in for the YunOS TV external-device SDK's RawData (com.yunos.tv.exdeviceservice.exdevice), which no
// registry serves: the raw payload an input event carries across processes. The shell only creates it
// empty and passes it through a Parcel, so it carries its bytes and nothing else.
package com.yunos.tv.exdeviceservice.exdevice;

import android.os.Parcel;
import android.os.Parcelable;

public class RawData implements Parcelable {
	private byte[] mBytes = new byte[0];

	public static final Creator<RawData> CREATOR = new Creator<RawData>() {
		@Override
		public RawData createFromParcel(Parcel in) {
			RawData data = new RawData();
			data.mBytes = in.createByteArray();
			return data;
		}

		@Override
		public RawData[] newArray(int size) {
			return new RawData[size];
		}
	};

	public RawData() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(mBytes);
	}
}
