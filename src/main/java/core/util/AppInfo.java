/*
 * Holds one app's code, version, status, title and md5 and flattens them, in that order, into the
 * string array of IHaxeMessage.
 */
package core.util;

import com.talsavia.mobile.extension.IHaxeMessage;

/**
 * An installed (status 1) or removed (status 0) app, as AppReceiver reports it to Haxe.
 */
public class AppInfo implements IHaxeMessage {

	private String code;
	private int version;
	private int status;
	private String title;
	private String md5;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	/**
	 * {code, version, status, title, md5}.
	 */
	@Override
	public String[] toHaxeMessage() {
		// The int fields go through String.valueOf, so version 3 and status 1 arrive as "3" and
		// "1"; unset strings stay null in their slots.
		return new String[] { code, String.valueOf(version), String.valueOf(status), title, md5 };
	}
}
