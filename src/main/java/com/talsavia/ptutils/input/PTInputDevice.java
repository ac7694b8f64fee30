/*
 * Describes an input device by type and id and checks whether a key layout file exists for a
 * hardware ID. The constructor packs type and id into one unique integer and creates empty key,
 * scan code and axis maps. isSupported accepts any device named Xbox outright. Otherwise it looks
 * up the encoded hardware ID and retries once with a shortened ID.
 */
package com.talsavia.ptutils.input;

import android.view.InputDevice;

import common.util.InputResources;
import common.util.LogUtil;
import common.util.HardwareIdCodec;
import common.util.FileLoader;

import java.util.HashMap;

public class PTInputDevice {

	public int mId = -1;
	public int mUniqueID = -1;
	public String mName = null;
	public String mHardwareId = null;
	public String mDeviceNode = null;
	public int mType = TYPE_UNKNOWN;
	public HashMap<Integer, Integer> mKeyMap = null;
	public HashMap<Integer, Integer> mAxisMap = null;
	public HashMap<Integer, Integer> mScanCodeKeyMap = null;
	
	/* Composition key */
	static public final int TYPE_SHIFT = 24;
	
	/* Input Device Type */
	static public final int TYPE_UNKNOWN = 0;
	static public final int TYPE_GAMEPAD = 1;
	static public final int TYPE_RC = 2;
	static public final int TYPE_BDA = 3;
	static public final int TYPE_YUNOS = 4;

	public PTInputDevice(int type, int id) {
		mType = type;
		mId = id;
		// The type sits above bit 24 and the id below it. For example, type 2 and id 5 give (2 <<
		// 24) | 5 = 33554437. The id must fit in 24 bits or it runs into the type bits.
		mUniqueID = (mType << PTInputDevice.TYPE_SHIFT) | mId;
		mKeyMap = new HashMap<Integer, Integer>();
		mScanCodeKeyMap = new HashMap<Integer, Integer>();
		mAxisMap = new HashMap<Integer, Integer>();
	}

	public static boolean isSupported(int deviceID, String deviceHardwareId) {
		// Lower-case "version", "product" and "vendor" are turned into their capitalized forms
		// before encoding, so both spellings map to the same key.
		String originHardwareId = deviceHardwareId.replace("version", "Version");
		originHardwareId = originHardwareId.replace("product", "Product");
		originHardwareId = originHardwareId.replace("vendor", "Vendor");
		
		InputDevice origDev = InputDevice.getDevice(deviceID);
		if (origDev != null) {
			String deviceName = origDev.getName().toLowerCase();
			// Matches either spelling anywhere in the lower-cased name. Such devices skip the file
			// lookup entirely.
			if (deviceName.indexOf("xbox") != -1 || deviceName.indexOf("x-box") != -1) {
				return true;
			}
		}

		// The lookup key is the encoded ID, trimmed and upper-cased, under "c/". Both lookups
		// build it the same way.
		Object layoutFile = FileLoader.load(InputResources.base, "c/" + HardwareIdCodec.encode(originHardwareId).trim().toUpperCase());
		
		// Stays true if either the full ID or the shortened ID finds a file.
		boolean result = true;
		if (null == layoutFile) {
			LogUtil.warn("PTInputDevice", "Can not find pkl file: " + originHardwareId);
			
			// Drops the last 13 characters. An ID shorter than 13 characters makes substring
			// throw.
			String hardwareId = originHardwareId.substring(0, originHardwareId.length() - 13);
			
			layoutFile = FileLoader.load(InputResources.base, "c/" + HardwareIdCodec.encode(hardwareId).trim().toUpperCase());
			
			if (null == layoutFile) {
				LogUtil.warn("PTInputDevice", "Can not find pkl file: " + hardwareId);
				result = false;
			}
		}

		return result;
	}

}
