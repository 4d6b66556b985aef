// Stand-in for the Marketing Cloud SDK's InboxMessageManager (not served by Maven Central): the inbox of the
// in-process SDK. Messages come from the Marketing Cloud server (not reachable here; a run delivers them with
// receive); a refresh completes with the messages held; reading one tells the registered listeners.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InboxMessageManager {
    private final List<InboxMessage> messages = new CopyOnWriteArrayList<>();
    private final List<InboxResponseListener> listeners = new CopyOnWriteArrayList<>();

    public List<InboxMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public int getUnreadMessageCount() {
        int unread = 0;
        for (InboxMessage message : messages) {
            if (!message.read()) {
                unread++;
            }
        }
        return unread;
    }

    /** A message the Marketing Cloud server delivers to this device's inbox. */
    public void receive(InboxMessage message) {
        messages.add(message);
        for (InboxResponseListener listener : listeners) {
            listener.onInboxMessagesChanged(getMessages());
        }
    }

    public void setMessageRead(InboxMessage message) {
        message.markRead();
        for (InboxResponseListener listener : listeners) {
            listener.onInboxMessagesChanged(getMessages());
        }
    }

    public void registerInboxResponseListener(InboxResponseListener listener) {
        listeners.add(listener);
    }

    public void refreshInbox(InboxRefreshListener listener) {
        listener.onRefreshComplete(true);
    }

    public interface InboxResponseListener {
        void onInboxMessagesChanged(List<InboxMessage> messages);
    }

    public interface InboxRefreshListener {
        void onRefreshComplete(boolean successful);
    }
}
