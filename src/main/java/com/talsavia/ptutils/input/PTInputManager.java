/*
 * Keeps one shared list of supported game pads and remotes. scanDevices builds the list and, on
 * its first call, registers for system input device events on the main looper. The add and remove
 * callbacks then keep the list current and tell the single listener. KeyMapper reads this list
 * through find.
 */
package com.talsavia.ptutils.input;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;

import common.util.InputRuntime;
import common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The game pads and remotes attached to the device that PTInputDevice supports, kept up to date
 * through the system's input device events.
 */
public class PTInputManager implements InputManager.InputDeviceListener {

	private static PTInputManager instance;

	private final List<PTInputDevice> devices = new ArrayList<PTInputDevice>();

	private OnDeviceChangeListener deviceListener;

	private InputManager inputManager;

	public static synchronized PTInputManager getInstance() {
		if (instance == null) {
			instance = new PTInputManager();
		}
		return instance;
	}

	public void setDeviceListener(OnDeviceChangeListener listener) {
		deviceListener = listener;
	}

	/**
	 * Returns the internal list itself, so it reflects later scans, additions and removals.
	 */
	public List<PTInputDevice> getDevices() {
		return devices;
	}

	/** Reads the attached devices afresh and from then on follows their additions and removals. */
	public void scanDevices() {
		// The listener is registered only once, and this needs InputRuntime.activity to be set.
		// The main-looper handler delivers add and remove events on the main thread.
		if (inputManager == null) {
			inputManager = (InputManager) InputRuntime.activity.getSystemService(Context.INPUT_SERVICE);
			inputManager.registerInputDeviceListener(this, new Handler(Looper.getMainLooper()));
		}
		// A rescan rebuilds the list from scratch, without notifying the listener.
		devices.clear();
		for (int id : inputManager.getInputDeviceIds()) {
			PTInputDevice device = create(id);
			if (device != null) {
				devices.add(device);
			}
		}
	}

	/**
	 * A linear search by id. Null means the device is not tracked.
	 */
	PTInputDevice find(int deviceId) {
		for (PTInputDevice device : devices) {
			if (device.mId == deviceId) {
				return device;
			}
		}
		return null;
	}

	/** A PTInputDevice for a supported game pad or remote, else null. */
	private PTInputDevice create(int deviceId) {
		InputDevice inputDevice = InputDevice.getDevice(deviceId);
		if (inputDevice == null || inputDevice.isVirtual()) {
			return null;
		}
		int sources = inputDevice.getSources();
		int type;
		// Game pad or joystick sources are checked before D-pad, so a pad that also has a D-pad is
		// typed as a game pad.
		if ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
				|| (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
			type = PTInputDevice.TYPE_GAMEPAD;
		} else if ((sources & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD) {
			type = PTInputDevice.TYPE_RC;
		} else {
			return null;
		}
		// Vendor 0x1a2b with product 0x3 gives "Vendor_1a2b_Product_0003_Version_0000". The
		// version part is always zeros.
		String hardwareId = String.format(Locale.US, "Vendor_%04x_Product_%04x_Version_0000",
				inputDevice.getVendorId(), inputDevice.getProductId());
		if (!PTInputDevice.isSupported(deviceId, hardwareId)) {
			return null;
		}
		PTInputDevice device = new PTInputDevice(type, deviceId);
		device.mName = inputDevice.getName();
		device.mHardwareId = hardwareId;
		return device;
	}

	@Override
	public void onInputDeviceAdded(int deviceId) {
		PTInputDevice device = create(deviceId);
		// An id already in the list is not added twice, and the listener hears only of new
		// devices.
		if (device != null && find(deviceId) == null) {
			devices.add(device);
			LogUtil.log("PTInputManager", "added " + device.mName);
			if (deviceListener != null) {
				deviceListener.onDeviceAdded(device);
			}
		}
	}

	@Override
	public void onInputDeviceRemoved(int deviceId) {
		// Removals of devices that were never tracked are ignored.
		PTInputDevice device = find(deviceId);
		if (device != null) {
			devices.remove(device);
			if (deviceListener != null) {
				deviceListener.onDeviceRemoved(device);
			}
		}
	}

	/**
	 * Changes to a device do not update the list.
	 */
	@Override
	public void onInputDeviceChanged(int deviceId) {
	}
}
