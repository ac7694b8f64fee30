package core.util;

import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.extension.IEventDispatcher;

/**
 * Sends upgrade changes to the dispatcher the Upgrade extension set (through UpgradeManager).
 */
public class UpgradeNotifier {

	private static IEventDispatcher eventDispatcher = null;

	public static void setEventDispatcher(IEventDispatcher dispatcher) {
		eventDispatcher = dispatcher;
	}

	public static void post(UpgradeStatus status) {
		// Dropped while no dispatcher is set. Otherwise it goes under Update's event name, with
		// the {code, status, versionName} array.
		if (eventDispatcher != null) {
			eventDispatcher.dispatchEvent(BaseExtension.EventType.Update.getName(), status.toHaxeMessage());
		}
	}
}
