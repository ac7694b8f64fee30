/*
 * Adds reporting helpers on top of common.util.StatReporter. Each report builds a small map of
 * string values and hands it to the inherited send under an event name. reportEvent, report and
 * getSerial forward to existing calls. reportUpgrade and reportInstalledApps go through
 * reportData, so each arrives as a single data value.
 */
package core.util;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The reports of the extensions, receivers and services, sent through the same statistics as
 * common.util.Statistics, so whichever part calls init first initialises it for all.
 */
public class StatReporter extends common.util.StatReporter {

    public static void reportEvent(String event, String action, String label) {
        onEvent(event, action, label);
    }

    public static void onExit() {
        // While the inherited context is null, the process kill is not reported.
        if (context != null) {
            MobclickAgent.onKillProcess(context);
        }
    }

    /** The device serial, the same one the sync service sends. */
    public static String getSerial() {
        return DeviceInfo.getSerial();
    }

    public static void report(String event, String data) {
        reportData(event, data);
    }

    public static void reportAdvertisement(String category, String action, String label) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("category", category);
        values.put("action", action);
        values.put("label", label);
        send("advertisement", values);
    }

    public static void reportData(String event, String data) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("data", data);
        send(event, values);
    }

    public static void reportUpgrade(int versionCode) {
        reportData("upgrade", String.valueOf(versionCode));
    }

    public static void reportInstalledApps(String apps) {
        reportData("installed_apps", apps);
    }

    public static void reportUpgradeDeleted(String code, int version, String describe) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("code", code);
        // Every map value is a string, so the version is sent as text; 7 becomes "7".
        values.put("version", String.valueOf(version));
        values.put("describe", describe);
        send("upgrade_deleted", values);
    }
}
