/*
 * Generic RecyclerView adapter for lists with one row type. A subclass supplies a view binding for
 * each new row and fills that binding from one list element. The adapter handles holder creation,
 * binding by position and the item count.
 */
package cubes.informer.rs.screens.common.rv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBaseRvAdapter<T, ItemBinding extends ViewBinding> extends RecyclerView.Adapter<SimpleBaseRvAdapter.ViewHolder<ItemBinding>> {

    /**
     * Keeps the binding so that bindItem can reach the row's views without calling findViewById.
     */
    public static class ViewHolder<ItemBinding extends ViewBinding> extends RecyclerView.ViewHolder {
        public ItemBinding binding;

        public ViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected List<T> mList = new ArrayList<>();

    public SimpleBaseRvAdapter() {}

    @NonNull
    @Override
    public ViewHolder<ItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same binding type.
        return new ViewHolder<>(getViewBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<ItemBinding> holder, int position) {
        bindItem(holder.binding, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row. The list must not be null,
     * since getItemCount calls size on it.
     */
    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    protected abstract ItemBinding getViewBinding(ViewGroup parent);

    protected abstract void bindItem(ItemBinding binding, T item);
}
