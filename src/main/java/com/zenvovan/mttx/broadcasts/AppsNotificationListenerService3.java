/*
 * Handles posted status-bar notifications by working out which messaging app sent each one and
 * whether it is a call or a message, then queuing a matching Bluetooth command.
 * onNotificationPosted first applies a 1500 ms throttle based on notification post times. It then
 * switches the injected BluetoothProvider to the transfer manager and asks getApplicaton to
 * classify the source. Each app branch checks the tag, group key, category or action count before
 * calling addCommand. onCreate must run first so the provider field is set before any notification
 * arrives.
 */
package com.zenvovan.mttx.broadcasts;

import android.app.Notification;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.bluetooth.BluetoothManagerType;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;
import com.zenvovan.mttx.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class AppsNotificationListenerService3 extends NotificationListenerService {

    /**
     * Source-only annotation grouping the int codes that getApplicaton returns and
     * onNotificationPosted switches on; the codes only need to be distinct.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UsedApplication {
        int MESSAGER = 1;
        int WHATSAPP = 0;
        int WECHAT = 2;
        int SKYPE = 3;
        int SMS = 5;
        int LINE = 4;
        int UNKNOWN = 10;
    }

    private final static String MESSAGER_MSG = "ONE_TO_ONE";
    private static final String MESSAGER_SERVICE_CATEGORY = "service";
    @Inject
    BluetoothProvider mBluetoothProvider;
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String MESSENGER_PACKAGE = "com.facebook";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String SKYPE_PACKAGE = "com.skype.raider";
    private static final String LINE_PACKAGE = "jp.naver.line.android";
    private static final String WHATSAPP_INCOMING_CALL = "call_notification_group";
    private static final String WHATSAPP_MESSAGE = "whatsapp.net";
    private static final String SKYPE_CHAT_CATEGORY = "ChatCategoryIdentifier";
    private static final String LINE_MESSAGE = "NOTIFICATION_TAG_MESSAGE";

    private static final String WECHAT_CALL = "[Voice Call]";
    private static final String WECHAT_VIDEO_CALL = "[Video Call]";

    /**
     * Minimum gap in milliseconds between handled notifications, measured against
     * StatusBarNotification post times.
     */
    private final long DELAY_BEETWEEN_NOTIFICATION = 1500;

    /**
     * Post time of the last notification that passed the throttle; starting at 0 lets the first
     * notification through.
     */
    private long lastNotificationPostTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills mBluetoothProvider; without this, onNotificationPosted would dereference a null
        // field.
        MttxApplication.getComponent(this).inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Throttles, classifies the source app, then picks one command per branch; each branch breaks
     * after its first match, so at most one command is queued per notification.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        // ignore notifications posted too soon after the previous handled one
        if (sbn.getPostTime() - lastNotificationPostTime >= DELAY_BEETWEEN_NOTIFICATION) {
            // Runs before the app is known, so even notifications later classified as UNKNOWN
            // switch the manager type.
            mBluetoothProvider.setBluetoothManagerType(BluetoothManagerType.TRANSFER_MANAGER);
            // Only accepted notifications move the window: with posts at 10000, 11000 and 11600
            // ms, the first is handled, the second is dropped (gap 1000) and the third is handled
            // (gap 1600 from 10000).
            lastNotificationPostTime = sbn.getPostTime();
        } else {
            return;
        }
        switch (getApplicaton(sbn)) {
            case UsedApplication.WHATSAPP:
                // A WhatsApp call is recognised by a null tag together with a group key that
                // contains the call group.
                if (sbn.getTag() == null && isWhatsUpIncomingCall(sbn)) {
                    Utils.showToast("WhatsApp", "CALL");
                    mBluetoothProvider.addCommand(BluetoothCommand.WHATSAPP_CALL);
                    break;
                }

                // The non-null tag test must come first because isWhatsUpIncomingMessage calls
                // contains on the tag.
                if (sbn.getTag() != null && isWhatsUpIncomingMessage(sbn)) {
                    Utils.showToast("WhatsApp", "MSG");
                    mBluetoothProvider.addCommand(BluetoothCommand.WHATSAPP_MSG);
                    break;
                }
                break;
            case UsedApplication.MESSAGER:
                // A Messenger notification in the message category counts as a message; otherwise,
                // one with exactly two actions is treated as a call.
                if (sbn.getNotification().category != null && sbn.getNotification().category.contains(Notification.CATEGORY_MESSAGE)) {
                    Utils.showToast("MESSAGER", "MSG");
                    mBluetoothProvider.addCommand(BluetoothCommand.MESSAGER_MSG);
                    break;
                }
                if (sbn.getNotification().actions != null && sbn.getNotification().actions.length == 2) {
                    Utils.showToast("MESSAGER", "CALL");
                    mBluetoothProvider.addCommand(BluetoothCommand.MESSAGER_CALL);
                    break;
                }
                break;
            case UsedApplication.WECHAT:
                // A WeChat notification reaching here is always treated as a message, because
                // getApplicaton already excluded those whose ticker mentions a voice or video
                // call.
                Utils.showToast("WECHAT", "MSG");
                mBluetoothProvider.addCommand(BluetoothCommand.WECHAT_MSG);
                break;
            case UsedApplication.SKYPE:
                // Skype needs both the message category and a group key containing the chat
                // identifier; anything else is ignored.
                if (sbn.getNotification().category != null && sbn.getNotification().category.contains(Notification.CATEGORY_MESSAGE) && sbn.getGroupKey().contains(SKYPE_CHAT_CATEGORY)) {
                    Utils.showToast("SKYPE", "MSG");
                    mBluetoothProvider.addCommand(BluetoothCommand.SKYPE_MSG);
                    break;
                }
                break;
            case UsedApplication.LINE:
                // LINE messages carry a fixed tag; an untagged LINE notification with more than
                // one action is taken as a call.
                if (sbn.getTag() != null && sbn.getTag().equals(LINE_MESSAGE)) {
                    Utils.showToast("LINE", "MSG");
                    mBluetoothProvider.addCommand(BluetoothCommand.LINE_MSG);
                    break;
                }

                if (sbn.getTag() == null && sbn.getNotification().actions != null && sbn.getNotification().actions.length > 1) {
                    Utils.showToast("LINE", "CALL");
                    mBluetoothProvider.addCommand(BluetoothCommand.LINE_CALL);
                    break;
                }
                break;
            // Reached for a package not matched earlier whose notification category equals the
            // message category.
            case UsedApplication.SMS:
                Utils.showToast("SMS_RECEIVE", "SMS");
                mBluetoothProvider.addCommand(BluetoothCommand.PHONE_MSG);
                break;
            case UsedApplication.UNKNOWN:
                break;
        }
    }

    /**
     * Tests packages in a fixed order and returns the first match, so the order sets precedence.
     * WhatsApp, WeChat and LINE need exact package names, while Messenger and Skype only need the
     * name to contain their string; for example, any package containing com.facebook maps to
     * MESSAGER. A WeChat notification whose ticker mentions a call skips WECHAT and falls through
     * to the later checks, where it can still become SMS.
     */
    private int getApplicaton(StatusBarNotification sbn) {
        if (sbn.getPackageName().equals(WHATSAPP_PACKAGE)) {
            return UsedApplication.WHATSAPP;
        } else if (sbn.getPackageName().contains(MESSENGER_PACKAGE)) {
            return UsedApplication.MESSAGER;
        } else if (sbn.getPackageName().equals(WECHAT_PACKAGE) && !sbn.getNotification().tickerText.toString().contains(WECHAT_CALL) && !sbn.getNotification().tickerText.toString().contains(WECHAT_VIDEO_CALL)) {
            return UsedApplication.WECHAT;
        } else if (sbn.getPackageName().contains(SKYPE_PACKAGE)) {
            return UsedApplication.SKYPE;
        } else if (sbn.getPackageName().equals(LINE_PACKAGE)) {
            return UsedApplication.LINE;
        } else if (checkIfSmsComming(sbn)) {
            return UsedApplication.SMS;
        } else {
            return UsedApplication.UNKNOWN;
        }
    }

    private boolean checkIfSmsComming(StatusBarNotification sbn) {
        // The null checks send notifications with no category to UNKNOWN; equals here requires the
        // exact category, unlike the contains tests in the switch.
        return sbn.getNotification() != null && sbn.getNotification().category != null && sbn.getNotification().category.equals(Notification.CATEGORY_MESSAGE);
    }

    private boolean isWhatsUpIncomingCall(StatusBarNotification statusBarNotification) {
        // Group keys are only read on Lollipop and later; earlier versions always report no
        // WhatsApp call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return statusBarNotification.getGroupKey().contains(WHATSAPP_INCOMING_CALL);
        } else return false;
    }

    private boolean isWhatsUpIncomingMessage(StatusBarNotification statusBarNotification) {
        // The caller ensures the tag is non-null; a tag containing the WhatsApp network domain
        // marks a message.
        return statusBarNotification.getTag().contains(WHATSAPP_MESSAGE);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }
}
