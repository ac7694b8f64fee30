package com.talsavia.ptmobile2.ui.notify;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * One tab of the notification centre: its title and the number of unread notifications shown in
 * its badge. A notification marked read lowers count by one.
 */
public class NotifyTab {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableInt count = new ObservableInt();
}
