package core.util;

/**
 * Install and uninstall reports of AppReceiver, sent through StatReporter.
 */
public class EventReporter {

	/**
	 * The action joins code and version with a comma: "a.b" and 3 give "a.b,3".
	 */
	public static void reportInstall(String code, int version, String title) {
		StatReporter.reportEvent("install", code + "," + version, title);
	}

	public static void reportUninstall(String code) {
		StatReporter.reportEvent("uninstall", code, "");
	}
}
