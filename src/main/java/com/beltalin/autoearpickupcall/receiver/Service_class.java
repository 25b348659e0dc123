package com.beltalin.autoearpickupcall.receiver;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener that the user grants notification access to. That access lets
 * MyService reach the telecom media session to answer a call.
 */
public class Service_class extends NotificationListenerService {
}
