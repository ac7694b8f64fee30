/*
 * Callbacks PTInputManager makes when a supported device is added or removed.
 */
package com.talsavia.ptutils.input;

public interface OnDeviceChangeListener {
	void onDeviceAdded(PTInputDevice device);

	void onDeviceRemoved(PTInputDevice device);
}
