// Stand-in for the Marketing Cloud SDK's InboxMessage (not served by Maven Central): a message of the inbox,
// with its custom keys, send date and read flag.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;
import java.util.Map;

public class InboxMessage {
    private final Map<String, String> customKeys;
    private final Date sendDateUtc;
    private boolean read;

    public InboxMessage(Map<String, String> customKeys, Date sendDateUtc) {
        this.customKeys = customKeys;
        this.sendDateUtc = sendDateUtc;
    }

    public Map<String, String> customKeys() {
        return customKeys;
    }

    public Date sendDateUtc() {
        return sendDateUtc;
    }

    public boolean read() {
        return read;
    }

    void markRead() {
        read = true;
    }
}
