package core.util;

import com.talsavia.mobile.extension.IEventDispatcher;

/**
 * Holds the dispatcher that AppInstaller sends its install events to.
 */
public class InstallEventBridge {

	private static IEventDispatcher eventDispatcher = null;

	public static void setEventDispatcher(IEventDispatcher dispatcher) {
		eventDispatcher = dispatcher;
	}

	/**
	 * Events dispatched before a dispatcher is set are dropped, not queued.
	 */
	static void dispatch(String eventType, Object[] data) {
		if (eventDispatcher != null) {
			eventDispatcher.dispatchEvent(eventType, data);
		}
	}
}
