// Stand-in for firebase-iid's InstanceIdResult (the registry does not serve Firebase).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
