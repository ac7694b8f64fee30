/*
 * Lets a model render itself as a string array for sending to Haxe.
 */
package com.talsavia.mobile.extension;

public interface IHaxeMessage {
	String[] toHaxeMessage();
}
