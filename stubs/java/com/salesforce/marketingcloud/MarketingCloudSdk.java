// Stand-in for the Salesforce Marketing Cloud SDK's MarketingCloudSdk (com.salesforce.marketingcloud:
// marketingcloudsdk, not served by Maven Central). One in-process SDK, ready at once: it holds the inbox and
// the contact registration; there is no Marketing Cloud server here to deliver inbox messages.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public class MarketingCloudSdk {
    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();
    private final RegistrationManager registrationManager = new RegistrationManager();

    private MarketingCloudSdk() {
    }

    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }
}
