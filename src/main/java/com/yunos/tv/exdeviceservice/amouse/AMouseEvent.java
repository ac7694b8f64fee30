/*
 * Mouse event that adds a position, a middle value and three key states to the base device event.
 * Key states are indexed by the left, right and middle constants 0, 1 and 2. MOUSE_INVALID_DATA
 * marks a state that has not been set. Parceling writes the base fields first and then these
 * fields in a fixed order, and reading follows the same order.
 */
package com.yunos.tv.exdeviceservice.amouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.yunos.tv.exdeviceservice.IEvent;

public class AMouseEvent extends IEvent implements Parcelable {

	public static class AMouseData {

		public int mPosX = 0;
		public int mPosY = 0;
		public int mMidValue = 0;
		/**
		 * Starts as three invalid markers, so keys not yet reported read as MOUSE_INVALID_DATA.
		 */
		public int[] mKeyStates = new int[] { MOUSE_INVALID_DATA,
				MOUSE_INVALID_DATA, MOUSE_INVALID_DATA };

		public AMouseData() {
		}

		public AMouseData(int posX, int posY, int mid, int[] keyStates) {
			mPosX = posX;
			mPosY = posY;
			mMidValue = mid;
			if (keyStates != null) {
				// Copies exactly three entries. A longer array has its extra entries ignored, and
				// a shorter one makes arraycopy throw. A null array leaves the invalid markers in
				// place.
				System.arraycopy(keyStates, 0, mKeyStates, 0, 3);
			}
		}

		/**
		 * Only 0, 1 and 2 pass, which makes any flag that passes a safe index into mKeyStates.
		 */
		public static boolean isValidKeyFlag(int flag) {
			boolean ret = false;
			switch (flag) {
			case MOUSE_LEFT_KEY:
			case MOUSE_RIGHT_KEY:
			case MOUSE_MID_KEY:
				ret = true;
				break;
			default:
				ret = false;
				break;
			}
			return ret;
		}

		public static boolean isValidValue(int value) {
			return value != MOUSE_INVALID_DATA;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("mPosX:").append(mPosX).append("\n");
			sb.append("mPosY:").append(mPosY).append("\n");
			sb.append("mMidValue:").append(mMidValue).append("\n");
			sb.append("mKeyStates[0]:").append(mKeyStates[0]).append("\n");
			sb.append("mKeyStates[1]:").append(mKeyStates[1]).append("\n");
			sb.append("mKeyStates[2]:").append(mKeyStates[2]);
			return sb.toString();
		}
	}

	public static final int MOUSE_LEFT_KEY = 0;
	public static final int MOUSE_RIGHT_KEY = 1;
	public static final int MOUSE_MID_KEY = 2;

	public static final int MOUSE_RELEASED = 0;
	public static final int MOUSE_PRESSED = 1;

	/**
	 * Equal to Integer.MAX_VALUE. It is used both as the unset marker and as the result for an
	 * invalid key flag.
	 */
	public static final int MOUSE_INVALID_DATA = 0x7fffffff;

	/**
	 * Each event owns its data object. readFromParcel writes into it in place.
	 */
	private AMouseData mData = new AMouseData();

	public static final Creator<AMouseEvent> CREATOR = new Creator<AMouseEvent>() {
		@Override
		public AMouseEvent createFromParcel(Parcel in) {
			return new AMouseEvent(in);
		}

		@Override
		public AMouseEvent[] newArray(int size) {
			return new AMouseEvent[size];
		}
	};

	public AMouseEvent() {
	}

	AMouseEvent(Parcel in) {
		// mData is only initialized after the super constructor returns, so the
		// whole parcel (base part included) is read here
		super();
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AMouseData getEventData() {
		return mData;
	}

	public int getKeyState(int keyFlag) {
		// getKeyState(1) returns mKeyStates[1]. getKeyState(5) returns MOUSE_INVALID_DATA instead
		// of throwing.
		return AMouseData.isValidKeyFlag(keyFlag) ? mData.mKeyStates[keyFlag]
				: MOUSE_INVALID_DATA;
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		mData.mPosX = in.readInt();
		mData.mPosY = in.readInt();
		mData.mMidValue = in.readInt();
		// readIntArray fills the existing three-slot array. It throws if the parcel holds an array
		// of a different length.
		in.readIntArray(mData.mKeyStates);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("mData:");
		// Only the mouse data is printed. The device id from the base class is left out.
		sb.append(mData);
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields go first because readFromParcel calls the base read before reading the
		// mouse fields.
		super.writeToParcel(dest, flags);
		dest.writeInt(mData.mPosX);
		dest.writeInt(mData.mPosY);
		dest.writeInt(mData.mMidValue);
		dest.writeIntArray(mData.mKeyStates);
	}
}
