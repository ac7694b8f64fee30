/*
 * Wraps the shared PTInputManager for one activity: the constructor publishes the activity to
 * InputRuntime, calls InputLoader.load, and installs a listener that refreshes a static device
 * count whenever a device is added or removed. registenerDevices triggers a scan and records the
 * count directly. getDeviceCount returns the last recorded value, which stays 0 until a scan or a
 * device event has happened, and is shared across all instances.
 */
package com.talsavia.mobile.extension;

import android.app.Activity;
import android.util.Log;

import common.util.InputLoader;
import common.util.InputRuntime;

import com.talsavia.ptutils.input.OnDeviceChangeListener;
import com.talsavia.ptutils.input.PTInputDevice;
import com.talsavia.ptutils.input.PTInputManager;

public class InputDevice {
	
	private PTInputManager inputManager ;
	private DeviceListener deviceListener;
	private static int deviceCount = 0;

	public InputDevice(Activity activity) {
		Log.i("putaogame", "InputDevice init.........................");
		
		InputRuntime.activity = activity;
		
		InputLoader.load();
		
		inputManager = PTInputManager.getInstance();
		deviceListener = new DeviceListener();
		inputManager.setDeviceListener(deviceListener);
	}
	
	public static int getDeviceCount() {
		return deviceCount;
	}

	/**
	 * 枚举设备
	 */
	public void registenerDevices(){
		Log.i("putaogame", "registenerDevices.........................");
		inputManager.scanDevices();
		InputDevice.deviceCount = inputManager.getDevices().size();
	}
	
	private class DeviceListener implements OnDeviceChangeListener {

		@Override
		public void onDeviceAdded(PTInputDevice device) {
			Log.i("putaogame",device.mName);
			InputDevice.deviceCount = inputManager.getDevices().size();
			// A report is sent on connect only; removals just update the count.
			Common.report("joystick_connect", null);
		}

		@Override
		public void onDeviceRemoved(PTInputDevice device) {
			Log.i("putaogame",device.mName);
			InputDevice.deviceCount = inputManager.getDevices().size();
		}
	}
}
