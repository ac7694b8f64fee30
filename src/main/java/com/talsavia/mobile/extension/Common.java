/*
 * Static bridge called from the Haxe side of the app. Each public static method either answers a
 * query from Android state (manifest meta-data, package info, clipboard, network, launch intent)
 * or hands work to helpers such as GiftManager, StatReporter and the small Runnable classes of
 * this package. The gift request methods first look up the stored user token, and they drop the
 * call when a required token or credential is null. Work that touches the UI, the network or
 * another activity is posted to callbackHandler, videoHandler, the main looper or a new thread
 * instead of running on the caller's thread. As an extension, Common also gets activity lifecycle
 * calls: onCreate stores the instance as commonDispatcher and runs start-up initialisation, and
 * onPause/onResume forward to two analytics agents.
 */
package com.talsavia.mobile.extension;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;

import core.util.BarrageConfig;
import core.util.DebugLog;
import core.util.GiftManager;
import core.util.LaunchState;
import core.util.LifecycleLog;
import core.util.StatReporter;
import core.util.UserStore;
import core.util.ZipUtil;

import com.baidu.mobstat.StatService;
import com.liulishuo.filedownloader.FileDownloader;
import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.service.PtAutoService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import ly.count.android.api.Countly;

import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;

public class Common extends BaseExtension {
    public static final String ASSISTANT_INSTALL_CALL_BACK_ACTION = "com.talsavia.mobile.assistant_install_call_back";
    /**
     * Absolute folder that getFromAssets copies the font zip into; it is created on demand there.
     */
    private static String fontDir = "/data/data/com.talsavia.mobile/man/fonts/";
    private static String fontFileName = "DroidSansFallback.tff";
    private static String fontZipName = "DroidSansFallback.zip";
    private static SimpleDateFormat timeFormat;
    private static IResourceCommon resourceCommon = null;
    /**
     * Starts as "launcher" and is replaced only when getExtra finds a non-null "startSource" extra
     * on the launch intent, so getStartSource reports the launcher value until getExtra has run.
     */
    private static String startSource = "launcher";
    private static IEventDispatcher commonDispatcher = null;
    /**
     * Handler() binds to the looper of the thread that first initializes Common, so that thread
     * must have a looper or class initialization throws; playVideo runs PlayVideoRunnable on this
     * looper.
     */
    private static CommonHandler videoHandler = new CommonHandler();
    /**
     * Alphabet for generatorCodeFromIP: it has 35 characters, but both indices taken there are
     * masked with 31, so only the first 32 can ever appear.
     */
    private static String codeAlphabet = "0s3ghi56wx890abcdefjklmnopqrstvwxyz";
    static char[] codeChars;

    static {
        codeChars = codeAlphabet.toCharArray();
        // 24-hour hours and minutes, e.g. "14:05" at five past two in the afternoon; one instance
        // serves every getCurrentTime call.
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    public Common() {
    }

    /**
     * Registers the same Haxe object under eight gamepad and gift event names;
     * removeEventDispatcher undoes exactly this list, so the two lists must change together.
     */
    public static void addEventDispatcher(HaxeObject dispatcher) {
        BaseExtension.addDispatcher(BaseExtension.EventType.UpdataGamePad.getName(), dispatcher);
        BaseExtension.addDispatcher(BaseExtension.EventType.GiftServerList.getName(), dispatcher);
        BaseExtension.addDispatcher(BaseExtension.EventType.GiftUserList.getName(), dispatcher);
        BaseExtension.addDispatcher(BaseExtension.EventType.ExchangeGift.getName(), dispatcher);
        BaseExtension.addDispatcher(BaseExtension.EventType.DeleteGift.getName(), dispatcher);
        BaseExtension.addDispatcher(BaseExtension.EventType.PickUpGift.getName(), dispatcher);
        BaseExtension.addDispatcher(BaseExtension.EventType.RequestGiftContent.getName(), dispatcher);
        BaseExtension.addDispatcher(BaseExtension.EventType.GiftAppInstalled.getName(), dispatcher);
    }

    /**
     * Each call starts a new thread, so the copy may finish after this method returns.
     */
    public static void copyGiftExchangeCode(String code) {
        new Thread(new CopyTextRunnable(code)).start();
    }

    public static void deleteGift(int giftId) {
        DebugLog.log("Common....deleteGift...credential:....id" + giftId);
        // Only a token is needed here; with no logged-in user the token is null and the call does
        // nothing.
        String token = Common.getUserToken();
        if(token != null) {
            GiftManager.getInstance().deleteGift(giftId, token);
        }
    }

    public static void exchangeGift(int giftId, int giftType, String content, String credential) {
        DebugLog.log("Common....exchangeGift...credential:....id" + giftId);
        String token = Common.getUserToken();
        // Both the stored token and the caller's credential must be non-null, otherwise the
        // request is skipped without notice.
        if(credential != null && token != null) {
            GiftManager.getInstance().exchangeGift(giftId, giftType, content, token, credential);
        }
    }

    /**
     * Reporting, stopping services and pausing downloads run at once; ExitRunnable is then posted
     * 1000 ms later on the main looper, so work already queued there still runs before the process
     * ends.
     */
    public static void exit() {
        StatReporter.onExit();
        Common.stopAllServices();
        FileDownloader.getImpl().pauseAll();
        new Handler(Looper.getMainLooper()).postDelayed(new ExitRunnable(), 1000);
    }

    // Encodes each IPv4 octet of eth0/wlan0 as two characters of codeChars.
    public static String generatorCodeFromIP() {
        // If no address is found on eth0 or wlan0, this stays null and an empty code is returned.
        String hostAddress = null;
        // Only interfaces named eth0 or wlan0, in any letter case, are scanned, and loopback
        // addresses on them are skipped.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while(interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if(!networkInterface.getName().toLowerCase().equals("eth0") && !networkInterface.getName().toLowerCase().equals("wlan0")) {
                    continue;
                }

                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while(addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if(!address.isLoopbackAddress()) {
                        String candidate = address.getHostAddress();
                        // Only IPv4 addresses are used. When several remain, the last one
                        // enumerated is used.
                        if(address instanceof Inet4Address) {
                            hostAddress = candidate;
                        }
                    }
                }
            }
        }
        catch(SocketException e) {
            Log.e("WifiPreference IpAddress", e.toString());
        }

        if(hostAddress == null) {
            return "";
        }

        String[] parts = hostAddress.split("\\.");
        StringBuilder builder = new StringBuilder();
        int count = parts.length;
        int index;
        for(index = 0; index < count; ++index) {
            int value = Integer.parseInt(parts[index]);
            builder.append(Common.codeChars[value & 31]);
            builder.append(Common.codeChars[value >> 5 & 31]);
        }

        return builder.toString();
    }

    public static int getBarrageStatus() {
        return BarrageConfig.getStatus();
    }

    public static String getChannel() {
        ApplicationInfo info = null;
        try {
            // Without GET_META_DATA, info.metaData would be null.
            info = Extension.mainContext.getApplicationContext().getPackageManager().getApplicationInfo(Extension.mainContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Reads the PT_CHANNEL entry of the manifest meta-data; a missing entry gives null, as
        // Bundle.getString does.
        return info.metaData.getString("PT_CHANNEL");
    }

    public static String getClipboard() {
        // getText() returns null when the clipboard is empty, so "" is returned in that case.
        CharSequence text = ((ClipboardManager)BaseExtension.mainActivity.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
        return text == null ? "" : text.toString();
    }

    public static IEventDispatcher getCommonDispatcher() {
        return Common.commonDispatcher;
    }

    public static String getCurrentTime() {
        return Common.timeFormat.format(new Date());
    }

    public static int getDeskTop() {
        return 0;
    }

    public static int getDeviceCount() {
        return InputDevice.getDeviceCount();
    }

    /**
     * Returns the launch intent's "extra" string, which may be null; "iid=" comes back only when
     * mainActivity has no intent. As a side effect, a "startSource" extra updates startSource.
     */
    public static String getExtra() {
        Intent intent = BaseExtension.mainActivity.getIntent();
        String result = "iid=";
        if(intent != null) {
            result = intent.getStringExtra("startSource");
            if(result != null) {
                Common.startSource = result;
            }

            Log.d("Common", "getExtra: source=" + result + ", extra=" + intent.getStringExtra("extra"));
            // result is reused here, so the value returned is the "extra" string even when a
            // startSource was found.
            result = intent.getStringExtra("extra");
        }
        else {
            Log.d("Common", "return iid");
        }

        return result;
    }

    /**
     * Copies the asset at assetPath byte for byte into fontDir + fontZipName, whatever the asset
     * is called, and creates fontDir first if needed; "" is returned both on success and on
     * failure.
     */
    public static String getFromAssets(String assetPath) {
        try {
            InputStream input = BaseExtension.mainContext.getResources().getAssets().open(assetPath);
            File dir = new File(Common.fontDir);
            if(!dir.exists()) {
                dir.mkdirs();
            }

            OutputStream output = new FileOutputStream(Common.fontDir + Common.fontZipName);
            // Copies in 8192-byte chunks; read gives -1 at the end of the stream, and a short read
            // writes only the bytes actually read.
            byte[] buffer = new byte[8192];
            while(true) {
                int read = input.read(buffer, 0, 8192);
                if(read == -1) {
                    break;
                }

                output.write(buffer, 0, read);
            }

            output.close();
            input.close();
            return "";
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getPTExit() {
        ApplicationInfo info = null;
        try {
            info = Extension.mainContext.getApplicationContext().getPackageManager().getApplicationInfo(Extension.mainContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Bundle.getBoolean gives false for a missing PT_EXIT entry, so the string "false" comes
        // back in that case.
        return info.metaData.getBoolean("PT_EXIT") ? "true" : "false";
    }

    public static String getSerial() {
        return StatReporter.getSerial();
    }

    /**
     * Unlike the other gift calls, only the credential is checked: the token is passed on even
     * when it is null.
     */
    public static void getServerGiftList(String credential) {
        String token = Common.getUserToken();
        if(credential != null) {
            GiftManager.getInstance().getServerGiftList(token, credential);
        }
    }

    public static String getStartSource() {
        return Common.startSource;
    }

    public static void getUserGiftDetail(int giftId, String credential) {
        DebugLog.log("Common....getUserGiftDetail...credential:....id" + giftId);
        String token = Common.getUserToken();
        if(credential != null && token != null) {
            GiftManager.getInstance().getUserGiftDetail(giftId, token, credential);
        }
    }

    public static void getUserGiftList(String credential) {
        DebugLog.log("Common....getUserGiftList...credential:....id");
        String token = Common.getUserToken();
        if(credential != null && token != null) {
            GiftManager.getInstance().getUserGiftList(token, credential);
        }
    }

    /**
     * Gives the stored token only when a user name is also stored; no user name, no token or any
     * exception while reading the store gives null. The gift request methods call this first.
     */
    public static String getUserToken() {
        String token = null;
        try {
            if(UserStore.get("user_name") != null) {
                token = UserStore.get("user_token");
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    /**
     * Null when the package lookup fails.
     */
    public static String getVersionName() {
        String versionName = null;
        try {
            versionName = Extension.mainContext.getPackageManager().getPackageInfo(Extension.mainContext.getPackageName(), 0).versionName;
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * With exit-on-hide set, the whole process ends through exit(); otherwise the task goes to the
     * background, which with false as argument happens only when mainActivity is the root of its
     * task.
     */
    public static void hide() {
        if(PtApplication.isExitOnHide()) {
            Common.exit();
            return;
        }

        Common.mainActivity.moveTaskToBack(false);
    }

    /**
     * timeout becomes the HTTP client's timeout in milliseconds; the response reaches callback
     * through HttpCallbackHandler as onSuccess or onFailure.
     */
    public static void httpGet(String url, HaxeObject callback, int timeout) {
        callbackHandler.post(new HttpGetRunnable(timeout, url, callback));
    }

    /**
     * True only when the active network is of mobile type; no ConnectivityManager, no active
     * network, or a Wi-Fi or Ethernet network all give false.
     */
    public static boolean isCellNetwork() {
        boolean isCell = false;
        ConnectivityManager manager = ((ConnectivityManager)PtApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE));
        if(manager != null) {
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            if(activeInfo != null) {
                if(activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isCell = true;
                }
            }
        }

        return isCell;
    }

    public static String isFirst() {
        return LaunchState.getFirstLaunch().toString();
    }

    public static int isPhone() {
        return 1;
    }

    /**
     * Only shows the fixed message and does not exit by itself; a null context falls back to the
     * application context of mainContext.
     */
    public static void onStorageDisconnect(Context context) {
        Common.showToastWithContext("存储设备意外丢失，系统自动退出，请稍后重新启动。",
                context == null ? BaseExtension.mainContext.getApplicationContext() : context);
    }

    public static void pickupGift(int giftId, int giftType, String credential) {
        DebugLog.log("Common....pickupGift...:....id" + giftId);
        String token = Common.getUserToken();
        if(credential != null && token != null) {
            GiftManager.getInstance().pickupGift(giftId, giftType, token, credential);
        }
    }

    /**
     * The activity start runs on videoHandler's looper, not on the caller's thread.
     */
    public static void playVideo(String extras, String url) {
        videoHandler.post(new PlayVideoRunnable(extras, url));
    }

    public static void pushMessage(HaxeObject dispatcher) {
    }

    public static void removeEventDispatcher(HaxeObject dispatcher) {
        BaseExtension.removeDispatcher(BaseExtension.EventType.UpdataGamePad.getName(), dispatcher);
        BaseExtension.removeDispatcher(BaseExtension.EventType.GiftServerList.getName(), dispatcher);
        BaseExtension.removeDispatcher(BaseExtension.EventType.GiftUserList.getName(), dispatcher);
        BaseExtension.removeDispatcher(BaseExtension.EventType.ExchangeGift.getName(), dispatcher);
        BaseExtension.removeDispatcher(BaseExtension.EventType.DeleteGift.getName(), dispatcher);
        BaseExtension.removeDispatcher(BaseExtension.EventType.PickUpGift.getName(), dispatcher);
        BaseExtension.removeDispatcher(BaseExtension.EventType.RequestGiftContent.getName(), dispatcher);
        BaseExtension.removeDispatcher(BaseExtension.EventType.GiftAppInstalled.getName(), dispatcher);
    }

    public static void report(String event, String data) {
        StatReporter.report(event, data);
    }

    public static void reportAdvertisement(String category, String action, String label) {
        StatReporter.reportAdvertisement(category, action, label);
    }

    /**
     * Needs only a token; no credential is involved.
     */
    public static void reportAppStatusByGift(int giftId) {
        String token = Common.getUserToken();
        DebugLog.log("Common....reportAppStatusByGift...giftId:" + giftId);
        if(token != null) {
            GiftManager.getInstance().reportAppStatus(giftId, token);
        }
    }

    public static void reportData(String event, String data) {
        StatReporter.reportData(event, data);
    }

    /**
     * 0 turns barrage off, and every other value, negative ones included, turns it on.
     */
    public static void setBarrageStatus(int status) {
        if(status == 0) {
            BarrageConfig.setEnabled(false);
        }
        else {
            BarrageConfig.setEnabled(true);
        }
    }

    public static void setDeskTop(int desktop) {
    }

    /**
     * Plain system toast run on the UI thread, with no styling and no re-show timer.
     */
    public static void showOriginToast(String text) {
        BaseExtension.mainActivity.runOnUiThread(new ShowOriginToastRunnable(text));
    }

    /**
     * Shows the custom-view toast of showToastWithContext, not the one built by showToast(String,
     * Context).
     */
    public static void showToast(String text) {
        Common.showToastWithContext(text, BaseExtension.mainContext);
    }

    /**
     * Dropped silently while callbackHandler is null.
     */
    public static void showToast(String text, Context context) {
        if(BaseExtension.callbackHandler != null) {
            BaseExtension.callbackHandler.post(new ShowToastRunnable(text, context));
        }
    }

    /**
     * Posts without checking callbackHandler, so it must already be set when this is called.
     */
    public static void showToastWithContext(String text, Context context) {
        BaseExtension.callbackHandler.post(new ShowToastWithContextRunnable(context, text));
    }

    public static void startWebView(String url, String params) {
        Log.i("GAMEHUB", "...........................");
        PtAutoService.startWebView(url, params);
    }

    public static void subscribeAction(String action, String category, String label) {
        Log.i("gamehub", "subscribeAction ...................." + action + category + label);
    }

    /**
     * First copies the bundled raw/ font zip into fontDir, then unzips zipPath to outputPath;
     * zipPath names the copied file only when the caller passes fontDir + fontZipName. Any
     * exception is printed and ignored.
     */
    public static void unZipFont(String zipPath, String outputPath) {
        try {
            Common.getFromAssets("raw/" + Common.fontZipName);
            ZipUtil.unzip(new File(zipPath), outputPath);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The upgrade is reported before the installer starts, so it is counted even if startActivity
     * then fails.
     */
    public static void upgrade(String apkPath, int versionCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A content uri from the app's FileProvider, since a file uri may not leave the app.
        intent.setDataAndType(FileProvider.getUriForFile(Extension.mainContext, Extension.mainContext.getPackageName(), new File(apkPath)), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is needed because mainContext may not be an activity; the
        // installer is let read the uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        StatReporter.reportUpgrade(versionCode);
        try {
            Extension.mainContext.startActivity(intent);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleLog.log("------------onCreate=" + Common.class.getCanonicalName());
        // From here on getCommonDispatcher returns this instance; before onCreate it returns null.
        Common.commonDispatcher = this;
        Initializer.init(Extension.mainActivity.getApplicationContext());
        new InputDevice(Extension.mainActivity).registenerDevices();
    }

    @Override
    public void onDestroy() {
        LifecycleLog.log("Activity------------onDestroy");
    }

    @Override
    public void onPause() {
        // The two analytics agents are paused here and resumed in onResume, so the calls stay in
        // pairs.
        StatService.onPause(Common.mainActivity);
        MobclickAgent.onPause(Common.mainActivity);
        LifecycleLog.log("Activity------------onPause");
    }

    @Override
    public void onRestart() {
        LifecycleLog.log("Activity------------onRestart");
    }

    @Override
    public void onResume() {
        StatService.onResume(Common.mainActivity);
        MobclickAgent.onResume(Common.mainActivity);
        LifecycleLog.log("Activity------------onResume");
    }

    @Override
    public void onStart() {
        LifecycleLog.log("Activity------------onStart");
    }

    @Override
    public void onStop() {
        LifecycleLog.log("Activity------------onStop");
        // Any exception from Countly is swallowed, so onStop never fails because of it.
        try {
            Countly.sharedInstance().onStop();
        }
        catch(Exception e) {
        }
    }

    /**
     * Handler with no message handling of its own; it only serves as a target for posted
     * runnables.
     */
    private static class CommonHandler extends Handler {
        CommonHandler() {
            super();
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    }

}
