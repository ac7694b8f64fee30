/*
 * Base class for Haxe extensions that keeps a static registry of Haxe listeners per event name,
 * manages Android services and sends events back to Haxe. dispatchEvent spaces events at least
 * Config.DISPATCH_INTERVAL apart and posts each one on callbackHandler. When it runs, the posted
 * task copies the listener set under the class lock and passes each listener to haxeCallback,
 * which queues the Haxe call on the GL thread of mainView. startService records each service class
 * so stopAllServices can stop them all and clear the record.
 */
package com.talsavia.mobile.extension;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import common.util.Config;
import common.util.LogUtil;
import common.util.ServiceUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;

public class BaseExtension extends Extension implements IEventDispatcher {
	
	public enum EventType{
		DownloadCrash("DownloadCrash"),//下载crash
		SyncDownloads("SyncDownloads"),//下载恢复
		UnzipingPtk("UnzipingPtk"),//ptk解压中
		RemovingPtk("RemovingPtk"),
		SyncApps("SyncApps"),
		Downloading("Downloading"),//下载中 
		InstallPTK("InstallPTK"),//安装ptk
		UninstallPTK("UninstallPTK"),//删除ptk
		ReadyToInstall("ReadyToInstall"),
		Update("Update"),//更新
		QRCode("QRCode"),
		InstallError("InstallError"),
		UpdataGamePad("UpdataGamePad"),
		GiftServerList("GiftServerList"),
		GiftUserList("GiftUserList"),
		ExchangeGift("ExchangeGift"),
		DeleteGift("DeleteGift"),
		PickUpGift("PickUpGift"),
		RequestGiftContent("RequestGiftContent"),
		GiftAppInstalled("GiftAppInstalled"),
		SetPath("SetPath");
		
		private String label;   
	    private EventType(String label) {
	        this.label = label;
	    }

		public String getName() {
			return label;
		}
	}
	
	/**
	 * Haxe method names for callbacks; getName gives the underscore form, so onDispatch yields
	 * "_onDispatch", the name dispatchEvent calls.
	 */
	public enum HaxeCallBackEnum {  
        onStateChanged("_onStateChanged"),  
        onSuccess("_onSuccess"),  
        onFailure("_onFailure"),  
        onPictureSuccess("_onPictureSuccess"),  
        onPictureFailure("_onPictureFailure"),
        onDispatch("_onDispatch");  

	    // 成员变量  
	    private String callbackName; 
	  
	    // 构造方法  
	    private HaxeCallBackEnum(String callbackName) {  
	        this.callbackName = callbackName;
	    }  
	  
	    // 普通方法  
	    public String getName() {  
	        return callbackName  ;  
	    }  
	} ;  
	
	/**
	 * Being a set, a service started twice is recorded once; stopAllServices empties it.
	 */
	private static Set<Class> startedServices = new HashSet<Class>();
	/**
	 * Maps an event name to its listeners in registration order; a repeated registration is
	 * ignored. Reads and writes lock on BaseExtension.class through the static synchronized
	 * methods.
	 */
	static Map<String,LinkedHashSet<HaxeObject>> dispatchers = new HashMap<String,LinkedHashSet<HaxeObject>>();
	public synchronized static void addDispatcher(String eventType, HaxeObject haxeObj)
	{
		LinkedHashSet<HaxeObject> dispatcherSet = dispatchers.get(eventType);
		if (dispatcherSet == null)
		{
			dispatcherSet = new LinkedHashSet<HaxeObject>();
			// The set is created on first registration and stays in the map even after its last
			// listener is removed.
			dispatchers.put(eventType, dispatcherSet);
		}
		dispatcherSet.add(haxeObj);
	}
    
	public synchronized static void removeDispatcher(String eventType, HaxeObject haxeObj)
	{
		LinkedHashSet<HaxeObject> dispatcherSet = dispatchers.get(eventType);
		if (dispatcherSet != null)
		{
			dispatcherSet.remove(haxeObj);
		}
	}
	
	/**
	 * The Haxe call runs later on the GL render thread, not on the caller's thread. A failed cast
	 * or queueing error is logged, and an exception from the Haxe call is only printed. An empty
	 * arg array throws inside run and is caught there.
	 */
	public static void haxeCallback(final HaxeObject obj, final String callbackName, final Object[] arg) {
		try {

			((GLSurfaceView) mainView).queueEvent(new Runnable() {  
                public void run() {  
                    try {
                    	LogUtil.debug("Run callback in Haxe obj="+obj + " args=" + (arg!=null? arg[0]:null) + " Thread ID ="+ Thread.currentThread().getId());
                    	obj.call(callbackName, arg);
                    	
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
			});
			
		} catch (Exception e) {
			LogUtil.error("Callback to haxe failed!");
			e.printStackTrace();
		}
	}

	protected boolean bound = false;
	public BaseExtension()
	{
		super();
	}
	
	protected static void stopAllServices()
	{
		if(startedServices != null)
		{
			for (Class service : startedServices)
			{
				Intent intent = new Intent();
			    intent.setClass(Extension.mainContext, service); 
			    mainActivity.stopService(intent);
			}
			// Clearing keeps a later call from stopping the same services again.
			startedServices.clear();
		}
	}
	
	protected static boolean isServiceRunning(Class service)
	{
	    return ServiceUtil.isServiceRunning(Extension.mainContext, service);
	}
	
	protected void unbindService(ServiceConnection conn)
	{
		// Android throws if a connection that is not bound is unbound, so the flag guards the call
		// and is reset after it.
		if(bound)
		{
			mainActivity.unbindService(conn);
			bound = false;
		}
	}
	protected void startService(Class<? extends Service> service)
	{
		Intent intent = new Intent();
	    intent.setClass(Extension.mainContext, service); 
	    mainActivity.startService(intent);
	    startedServices.add(service);
	}
	
    protected void bindService(Class<?> service, ServiceConnection conn) {
	    Intent intent = new Intent(Extension.mainContext, service);
	    mainActivity.bindService(intent, conn,  Context.BIND_AUTO_CREATE);
    }
    
    private long lastDispatchTime = System.currentTimeMillis();
	@Override
	public synchronized void dispatchEvent(final String eventType,final Object[] args) {
		long nowTime = System.currentTimeMillis();
		// Offset between wall-clock time and uptime, used to turn the wall-clock slot into the
		// uptime base that Handler.postAtTime expects.
		long offsetTime = nowTime - SystemClock.uptimeMillis();
		// keep dispatched events at least DISPATCH_INTERVAL apart
		if (nowTime- lastDispatchTime > Config.DISPATCH_INTERVAL)
		{
			// With an interval of 100, last 1000 and now 1300, the gap of 300 exceeds 100, so the
			// event is due now. With now 1050, last moves to 1100, and a burst gets slots 1100,
			// 1200 and so on.
			lastDispatchTime = nowTime;
		}else{
			lastDispatchTime += Config.DISPATCH_INTERVAL;
		}
		final long threadId = Thread.currentThread().getId();
		LogUtil.debug(" Scheduled Id="+ threadId);
		callbackHandler.postAtTime(new Runnable() { 
            public void run() { 
        	   LogUtil.debug("Run callback using handler"+ System.currentTimeMillis() + " Thread ID ="+  (Thread.currentThread().getId())+" Scheduled Id="+ threadId);
               // The listener set is read when the runnable runs, not when the event is posted, so
               // listeners added or removed in between are honored. The set is copied under the
               // same lock as addDispatcher and removeDispatcher.
               LinkedHashSet<HaxeObject> haxeList;
               synchronized (BaseExtension.class)
               {
                   haxeList = dispatchers.get(eventType);
                   if (haxeList != null)
                   {
                       haxeList = new LinkedHashSet<HaxeObject>(haxeList);
                   }
               }
               if (haxeList != null)
               {
            	   // The event name goes first so Haxe's _onDispatch gets it ahead of the payload;
            	   // args must not be null.
            	   Object[] newArgs = new Object[args.length + 1];
            	   newArgs[0] = eventType;
            	   System.arraycopy(args, 0, newArgs, 1,args.length);
            	   for (HaxeObject obj: haxeList)
            	   {
            		   LogUtil.debug("Callback to haxe "+ newArgs);
            		   // The handler thread only queues the work here; each Haxe call runs later
            		   // on the GL thread.
            		   haxeCallback(obj, HaxeCallBackEnum.onDispatch.getName(), newArgs);
            	   }
               }
            }
        },lastDispatchTime - offsetTime);
	}
	
}
