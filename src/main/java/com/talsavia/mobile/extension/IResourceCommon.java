package com.talsavia.mobile.extension;

/**
 * Callback reporting a successful result as a message string.
 */
public interface IResourceCommon {
	
	/**
	 * 处理成功
	 * @param message
	 */
	public void resultSuccess(String message);
}
