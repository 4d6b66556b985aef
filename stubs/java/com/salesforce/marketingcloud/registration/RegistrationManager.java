// Stand-in for the Marketing Cloud SDK's RegistrationManager (not served by Maven Central): the contact key
// of this device's registration, changed through an Editor and applied by commit.
package com.salesforce.marketingcloud.registration;

public class RegistrationManager {
    private volatile String contactKey;

    public String getContactKey() {
        return contactKey;
    }

    public Editor edit() {
        return new Editor();
    }

    public class Editor {
        private String pendingContactKey = contactKey;

        public Editor setContactKey(String contactKey) {
            this.pendingContactKey = contactKey;
            return this;
        }

        public boolean commit() {
            contactKey = pendingContactKey;
            return true;
        }
    }
}
