// Stand-in for a Facebook SDK 3 internal type: holds the source of the current ActivityHost.
package unnamed;

class ActivityHostHolder {
    interface HostSource {
        ActivityHost getActivityHost();
    }

    HostSource hostSource;
}
