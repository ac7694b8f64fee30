package core.util;

/**
 * A change of one upgrade row, sent to Haxe as an Update event.
 */
public class UpgradeStatus {

	private String code;
	private int status;
	private String versionName;

	public void setCode(String code) {
		this.code = code;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * {code, status, versionName}.
	 */
	String[] toHaxeMessage() {
		// Status goes as text, so 2 becomes "2"; an unset code or name is sent as null.
		return new String[] { code, String.valueOf(status), versionName };
	}
}
