package com.talsavia.ptutils.input;

/** Maps a key of an attached device through that device's key map; unmapped keys stay as they are. */
public class KeyMapper {

	private static KeyMapper instance;

	public static synchronized KeyMapper getInstance() {
		if (instance == null) {
			instance = new KeyMapper();
		}
		return instance;
	}

	public int mapKeyCode(int deviceId, int keyCode) {
		// Only devices in PTInputManager's list are mapped; any other device gets keyCode back
		// unchanged.
		PTInputDevice device = PTInputManager.getInstance().find(deviceId);
		if (device != null) {
			Integer mapped = device.mKeyMap.get(keyCode);
			if (mapped != null) {
				return mapped;
			}
		}
		return keyCode;
	}
}
