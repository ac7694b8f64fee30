/*
 * Exposes UpgradeService's static upgrade operations to Haxe and routes its Update events through
 * one shared Upgrade instance. initUpgradeTb initializes the upgrade data and then registers that
 * instance as the service's dispatcher, so Update events reach callbacks added with
 * addEventDispatcher only after it has run. onCreate also starts and binds the service and keeps
 * the bound instance in upgradeService until the connection drops.
 */
package com.talsavia.mobile.extension;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import common.util.LogUtil;

import com.talsavia.mobile.service.UpgradeService;

import org.haxe.nme.HaxeObject;

public class Upgrade extends BaseExtension{

	/**
	 * Created when the class loads; initUpgradeTb hands this object to UpgradeService as its event
	 * dispatcher.
	 */
	private static Upgrade instance = new Upgrade();

	private static boolean upgradeInitialized = false;
	
	static UpgradeService upgradeService = null;

	public static void addEventDispatcher(HaxeObject callback) {
		LogUtil.d("Upgrade addEventDispatcher ");
		addDispatcher(BaseExtension.EventType.Update.getName(), callback);
	
	}

	public static String[][] getUpgrade(){
		LogUtil.d("Upgrade getUpgrade() called ");
		return UpgradeService.getUpgrade();
	}

	public static void initUpgradeTb(){
		LogUtil.d("Upgrade initUpgradeTb() called");
		// Initialization runs before the dispatcher is set, so events raised during initUpgrade
		// are not routed through this instance.
		UpgradeService.initUpgrade();
		UpgradeService.setEventDispatcher(instance);
		LogUtil.d("Upgrade initUpgradeTb() called end");
	}

	public static void removeEventDispatcher(HaxeObject callback) {
		LogUtil.d("Upgrade removeEventDispatcher ");
		removeDispatcher(BaseExtension.EventType.Update.getName(), callback);
	}

	public static void upgradAll(){
		LogUtil.d("Upgrade upgradAll ");
		UpgradeService.upgradAll();
	}
	
	public static void upgradApk(String code){
		LogUtil.d("Upgrade upgradApk(String code) called code:"+code);
		UpgradeService.upgradeApkByCode(code);
		LogUtil.d("Upgrade upgradApk(String code) called code:"+code+" end");
	}
	
	/** Defines callbacks for service binding, passed to bindService() */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                IBinder service) {
            UpgradeService.UpgradeBinder binder = (UpgradeService.UpgradeBinder) service;
            upgradeService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        	// Cleared on disconnect, unlike the connections in Download and Sync, so a null here
        	// means no live binding.
        	upgradeService = null;
        }
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		startService(UpgradeService.class);
		bindService(UpgradeService.class, serviceConnection);
	}

}
