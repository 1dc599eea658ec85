package com.gartenex.livemessage.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Subclasses the Firebase messaging service without overriding anything, so all handling is
 * inherited.
 */
public final class LiveMessageMessagingService extends FirebaseMessagingService {
}
