/*
 * A completion callback for a Huawei HMF task that does nothing with the result; it only keeps the
 * checked-change listener passed to its constructor.
 */
package informer.novine.android.main.ui.adapter.expandable_adapter;

import android.widget.CompoundButton;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

class TopicCompleteListenerA implements OnCompleteListener<Void> {
    final CompoundButton.OnCheckedChangeListener outer;

    TopicCompleteListenerA(CompoundButton.OnCheckedChangeListener owner) {
        super();
        outer = owner;

    }

    public void onComplete(Task<Void> task) {
    }
}
