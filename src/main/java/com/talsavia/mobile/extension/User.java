/*
 * Static bridge between Haxe code and the account layer. Login, registration, logout and QR-code
 * requests are wrapped in Runnable tasks and posted to one shared Handler. Results come back
 * through two shared static listeners: user_listener for account results and thumb_listener for
 * thumbnail and callBackHaxe results. Each entry point that sets a listener replaces the previous
 * one, so the latest caller gets the later callbacks.
 */
package com.talsavia.mobile.extension;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import core.util.AccountManager;
import core.util.DebugLog;
import core.util.LogUtil;

import com.talsavia.mobile.async.HaxeListener;
import com.talsavia.mobile.async.ResultListener;

import org.haxe.nme.HaxeObject;

public class User extends BaseExtension {
	/**
	 * Replaced by login, register, logOut and by isLogin with a non-null object; read by the
	 * account callbacks and by resultSuccess and resultFailure.
	 */
	static ResultListener user_listener = null;
	static ResultListener thumb_listener = null;
	static final String TAG = User.class.getSimpleName();
	private static int counter =0;
	/**
	 * Built with the no-argument Handler constructor, so posted tasks run on the Looper of the
	 * thread that first initialises User.
	 */
	private static UserHandler handler = new UserHandler();

	private static class UserHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

	/**
	 * Type 1 maps to onSuccess and type 0 to onFailure, with an empty second argument; any other
	 * type, or no thumb_listener, does nothing.
	 */
	public static void callBackHaxe(String text ,int type){
		if(thumb_listener != null){
			switch (type){
			case 0:
				thumb_listener.onFailure(text ,"" ,type);
				break;
			case 1:
				thumb_listener.onSuccess(text ,"" ,type);
				break;
			default:
				break;
			}
		}
	}

	public static void thumbSuccess(String text){
		LogUtil.log(TAG, TAG + " user thumbSuccess() path:" + text + "...thumb_listener:"+thumb_listener);
	if(thumb_listener!=null){
	 	thumb_listener.onThumbSuccess(text);
	     }
	}
	public static void thumbFailure(int code){
		thumb_listener.onThumbFailure(code);
	}
	
	public static void getQRCode(String username , final HaxeObject haxeObject){
		handler.post(new GetQRCodeTask(haxeObject));
	}

	public static String getUserToken(){
		return AccountManager.getValue("user_token");
	}

	public static void diconnect(){

	}

	 /**
	  * Returns the stored user name when AccountManager reports a login, otherwise null. A null
	  * haxeObject keeps the current user_listener, which is how isLoginNoArgs leaves it untouched.
	  */
	 public static String  isLogin(final HaxeObject haxeObject) {
	  	 DebugLog.log(TAG + " isLogin()");
	    if (haxeObject != null) {
	     	user_listener = new HaxeListener(haxeObject);
	    }
	    String result = null;
	     if (AccountManager.isLoggedIn()) {
			 result = AccountManager.getValue("user_name");
			 DebugLog.log(TAG + " isLogin() userName:" + result);
	     } else {
			 DebugLog.log(TAG + " isLogin() not login");
	     }
		 return result;
	}
	
	public static String  isLoginNoArgs() {
	return isLogin(null);
	}

	 public static void logOut(final HaxeObject haxeObject) {
		handler.post(new LogOutTask(haxeObject));
	}

	 public static void login(final String userName, final String password, final HaxeObject haxeObject) {
		LogUtil.log(TAG," login userName:"+userName);
		DebugLog.log(TAG + " login() userName:" + userName);
		// Set before posting, so the AccountLoginListener created later in accountLogin reports to
		// this caller.
		user_listener = new HaxeListener(haxeObject);
		handler.post(new LoginTask(userName, password));
	}
	
	static void accountLogin(String userName , String password){
		AccountManager.login(userName, password, new AccountLoginListener());
	}

	 public static void register(final String userName, final String password, final HaxeObject haxeObject) {
		LogUtil.log(TAG," register() called userName:"+userName);
		DebugLog.log(TAG + " register() called userName:" + userName);
		handler.post(new RegisterTask(haxeObject, userName, password));
	}
	
	public static void accountRegister(String userName, String password){
		AccountManager.register(userName, password, new AccountRegisterListener());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log(TAG," user onCreate()");
	}


	 public static void setPre(String key, String value) {
		LogUtil.log(TAG," setPre key:"+key+" ,value:"+value);
		DebugLog.log(TAG + " setPre key:" + key + " ,value:" + value);
		// Each call starts its own thread, so the order of several quick writes is not fixed.
		new Thread(new SetPreTask(key, value)).start();
	}

	 /**
	  * Entry points for results that reach this class from elsewhere; each is dropped silently
	  * when no user_listener is set.
	  */
	 public static void resultSuccess(String type, String username,int from_code) {
	 	DebugLog.log(TAG + " call resultSucess username:" + username + " ,user_listener:" + user_listener);
        if(user_listener!=null){

        	user_listener.onSuccess(type, username ,from_code );
        }
     }
    
     public static void resultFailure(String type , String msg,int from_code) {
        if(user_listener!=null)
         user_listener.onFailure(type , msg ,from_code);
    } 

}
