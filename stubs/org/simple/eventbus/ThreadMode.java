// Stand-in for AndroidEventBus's ThreadMode (not served by any registry): POST, delivery on the posting thread.
package org.simple.eventbus;

public enum ThreadMode {
    POST
}
