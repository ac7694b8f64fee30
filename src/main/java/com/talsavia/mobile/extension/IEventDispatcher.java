/*
 * Receives named events, each with an array of payload values, for delivery to listeners.
 */
package com.talsavia.mobile.extension;

public interface IEventDispatcher
{
	void dispatchEvent(String eventType,Object[] data);
}
