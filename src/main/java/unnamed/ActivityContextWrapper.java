/*
 * Forwards activity launches and activity lookups to whatever host the holder's host source
 * returns. The host is resolved again on every call instead of being kept, so a replaced host
 * takes effect on the next call.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

class ActivityContextWrapper implements ActivityHost {
        final ActivityHostHolder holder;

        ActivityContextWrapper(ActivityHostHolder holder) {
            this.holder = holder;
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            holder.hostSource.getActivityHost().startActivityForResult(intent, requestCode);
        }

        @Override
        public Activity getActivityContext() {
            return holder.hostSource.getActivityHost().getActivityContext();
        }
    }
