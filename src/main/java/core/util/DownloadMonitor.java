/*
 * Acts as the one FileDownloadListener shared by every task DownloadCore starts. Each callback
 * reads the code from the task tag, writes status and bytes to that code's downloaddb row through
 * DownloadCore.setStatus and sends an event through DownloadCore.dispatch. A completed download is
 * checked against its stored md5 and handled as an error on a mismatch. Broadcasts use the context
 * of the service passed to attach, else the application's.
 */
package core.util;

import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.service.DownloadService;
import com.talsavia.ptmobile2.util.Md5Utils;

/**
 * Listens to every download task: keeps its record's status and bytes, sends Downloading and
 * DownloadCrash events, and on a completed download with a matching md5 asks for the install
 * (DownloadedReceiver) and tells the upgrade table (update_upgrade_action).
 */
public class DownloadMonitor extends FileDownloadListener {

	private static final DownloadMonitor instance = new DownloadMonitor();
	private static Context context = null;

	static DownloadMonitor getInstance() {
		return instance;
	}

	public static void attach(DownloadService service) {
		context = service.getApplicationContext();
	}

	/**
	 * The attached service's context, else the application's.
	 */
	private static Context context() {
		return context != null ? context : PtApplication.getAppContext();
	}

	private static void update(BaseDownloadTask task, int status, long soFar, long total) {
		// The tag is the code string DownloadCore.start sets.
		String code = (String) task.getTag();
		DownloadCore.setStatus(code, status, soFar);
		DownloadCore.dispatch(BaseExtension.EventType.Downloading.getName(),
				new String[] { code, String.valueOf(soFar), String.valueOf(total), String.valueOf(status) });
	}

	@Override
	protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
		update(task, DownloadCore.STATUS_WAITING, soFarBytes, totalBytes);
	}

	@Override
	protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
		update(task, DownloadCore.STATUS_DOWNLOADING, soFarBytes, totalBytes);
	}

	@Override
	protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
		update(task, DownloadCore.STATUS_PAUSED, soFarBytes, totalBytes);
	}

	@Override
	protected void completed(BaseDownloadTask task) {
		DownloadRecord record = DownloadCore.find((String) task.getTag());
		if (record == null) {
			return;
		}
		// A null or empty sign skips the check; a mismatch is routed to error, so the row ends
		// failed and a DownloadCrash event carries "md5 mismatch".
		if (record.sign != null && record.sign.length() > 0 && !record.sign.equalsIgnoreCase(Md5Utils.getFileMd5(record.path))) {
			error(task, new Exception("md5 mismatch"));
			return;
		}
		long total = task.getLargeFileTotalBytes();
		// Bytes written and total are both the full size, so the Downloading event shows the file
		// as complete.
		update(task, DownloadCore.STATUS_DOWNLOADED, total, total);

		// Two broadcasts follow: one carrying the file path and manual flag for installation, one
		// carrying code, version and status 5 for the upgrade table.
		Intent installIntent = new Intent("com.talsavia.mobile.receiver.DownloadedReceiver");
		installIntent.putExtra("path", record.path);
		installIntent.putExtra("support", record.manual);
		context().sendBroadcast(installIntent);

		Intent upgradeIntent = new Intent("com.talsavia.update_upgrade_action");
		upgradeIntent.putExtra("code", record.code);
		upgradeIntent.putExtra("version", record.version);
		upgradeIntent.putExtra("status", DownloadCore.STATUS_DOWNLOADED);
		context().sendBroadcast(upgradeIntent);
	}

	@Override
	protected void error(BaseDownloadTask task, Throwable e) {
		String code = (String) task.getTag();
		DownloadRecord record = DownloadCore.find(code);
		// Keeps the last stored byte count, or 0 when the row is gone; a null exception message is
		// sent as the text "null".
		DownloadCore.setStatus(code, DownloadCore.STATUS_FAILED, record == null ? 0 : record.soFar);
		DownloadCore.dispatch(BaseExtension.EventType.DownloadCrash.getName(), new String[] { code, String.valueOf(e.getMessage()) });
	}

	@Override
	protected void warn(BaseDownloadTask task) {
	}
}
