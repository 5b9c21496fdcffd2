// Stand-in for a missing Tag Manager class: static log helper.
package unnamed;

class TagLogger {
    /**
     * Both methods drop the message here, where Tag Manager's logger writes to the Android log
     * when its level allows.
     */
    static void i(String message) {
    }

    static void v(String message) {
    }
}
