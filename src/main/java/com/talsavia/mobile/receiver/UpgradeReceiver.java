/*
 * Keeps the "upgradetb" table in step with upgrade broadcasts. The update action stores the new
 * status on rows whose version matches and deletes them when the status is 7. The delete action
 * removes the code's rows and reports each one through StatReporter. Both actions post an
 * UpgradeStatus through UpgradeNotifier for every row found. The init action acts as a barrier:
 * once download, app and sync parents have each reported, Upgrade.initUpgradeTb runs and the flags
 * reset.
 */
package com.talsavia.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import core.util.UpgradeNotifier;
import core.util.UpgradeStatus;
import core.util.DatabaseHelper;
import core.util.LogUtil;
import core.util.StatReporter;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.Upgrade;

public class UpgradeReceiver extends BroadcastReceiver{
	
	/**
	 * These flags are static so they survive across receiver instances within the process. They
	 * record which parents have reported since the last table init.
	 */
	private static boolean downloadParentReady = false;
	private static boolean appParentReady = false;
	private static boolean syncParentReady = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String action=intent.getAction();
		
		LogUtil.d("UpgradeReceiver onReceive action::"+action);
		// A single ContentValues is reused; it is cleared before each put so no earlier column
		// leaks into an update.
		ContentValues values=new ContentValues();
		if ("com.talsavia.update_upgrade_action".equals(action)) {
			Bundle bundle=intent.getExtras();
			String code=bundle.getString("code");
			int version=bundle.getInt("version");
			int status=bundle.getInt("status");
			LogUtil.d("UpgradeReceiver onReceive UPDATE_UPGRADE_ACTION code:"+code+" ;version:"+version+" ;status:"+status);
			
			DatabaseHelper upgradeDb= DatabaseHelper.getInstance(context);
			Cursor cursor=upgradeDb.query("upgradetb", null, "code =? ", new String[]{code});
			while(cursor!=null&&cursor.moveToNext()){
				
				int pakageVersion=cursor.getInt(cursor.getColumnIndex("version"));
				String versionName=cursor.getString(cursor.getColumnIndex("lastversionname"));
				// Only a row whose stored version equals the broadcast version is changed, but a
				// status is posted for every row. For example, stored version 3 with broadcast
				// version 4 leaves the table untouched, yet status is still posted with the stored
				// version name.
				if (pakageVersion==version) {
					values.clear();
					values.put("status", status);
					// A status of 7 removes the code's rows instead of recording 7.
					if (7==status) {
						upgradeDb.delete("upgradetb", "code", new String[] {code});
					}else {
						upgradeDb.update("upgradetb", values, "code", new String[] {code});
					}
				}
				UpgradeStatus operationStatus=new UpgradeStatus();
				operationStatus.setCode(code);
				operationStatus.setStatus(status);
				operationStatus.setVersionName(versionName);
				UpgradeNotifier.post(operationStatus);
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}else if ("com.talsavia.delete_upgrade_action".equals(action)) {
			Bundle bundle=intent.getExtras();
			String code=bundle.getString("code");
			int version=bundle.getInt("version");
			int status=bundle.getInt("status");
			LogUtil.d("UpgradeReceiver onReceive DELETE_UPGRADE_ACTION code:"+code+" ;version:"+version+" ;status:"+status);
			
			// This branch uses the application context rather than the receiver's, and it skips
			// all work when no helper is returned.
			DatabaseHelper upgradeDb= DatabaseHelper.getInstance(PtApplication.getAppContext());
			if (upgradeDb!=null) {
				Cursor cursor=upgradeDb.query("upgradetb", null, "code =? ", new String[]{code});
				while(cursor!=null&&cursor.moveToNext()){
					
					int pakageVersion=cursor.getInt(cursor.getColumnIndex("version"));
					String title=cursor.getString(cursor.getColumnIndex("title"));
					// Title and version name are read before the delete so the report and the
					// posted status carry this row's values.
					String versionName=cursor.getString(cursor.getColumnIndex("lastversionname"));
					upgradeDb.delete("upgradetb", "code", new String[] {code});
					StatReporter.reportUpgradeDeleted(code,pakageVersion,title);
					UpgradeStatus operationStatus=new UpgradeStatus();
					operationStatus.setCode(code);
					operationStatus.setStatus(status);
					operationStatus.setVersionName(versionName);
					UpgradeNotifier.post(operationStatus);
				}
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
			
		}else if("com.talsavia.init_upgrade_action".equals(action)){
			String callParent=intent.getStringExtra("callParent");
			LogUtil.d("UpgradeReceiver case action:com.talsavia.init_upgrade_action ,callParent: "+callParent);

			// An unrecognised callParent sets no flag, but the readiness check below still runs.
			if ("downloadParent".equals(callParent)) {
				downloadParentReady = true;
			} else if ("appParent".equals(callParent)) {
				appParentReady = true;
			} else if ("syncParent".equals(callParent)) {
				syncParentReady = true;
			}
			LogUtil.d("UpgradeReceiver parent db prepare result downloadParent :" + downloadParentReady + " ,appParent:"
					+ appParentReady + " ,syncParent:" + syncParentReady);
			// Example: if download and app have reported, a broadcast from sync makes all three
			// true, so the table is initialised and the flags are cleared. A later round then
			// needs all three again. A repeated report from one parent only re-sets a flag that is
			// already true.
			if (downloadParentReady && appParentReady && syncParentReady) {
				// all three parents are ready: initialise the upgrade table
				LogUtil.d("UpgradeReceiver call initUpgradeTb in service from receiver");
				Upgrade.initUpgradeTb();
				downloadParentReady = false;
				appParentReady = false;
				syncParentReady = false;
			}
		}
		
	}
	
}
