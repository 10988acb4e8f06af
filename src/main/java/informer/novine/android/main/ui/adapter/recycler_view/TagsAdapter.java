/*
 * Shows tag titles in a RecyclerView, one rv_item_tag row per TagData, and opens TagsActivity for
 * the tapped tag. Rows are inflated in onCreateViewHolder and filled by position in
 * onBindViewHolder. The click handler set up in the holder reads the same mList the rows were
 * bound from.
 */
package informer.novine.android.main.ui.adapter.recycler_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import informer.novine.android.main.R;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.ui.activity.TagsActivity;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;

import java.util.ArrayList;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagsHolder> {

    /**
     * Held by reference, not copied; a null list counts as empty in getItemCount.
     */
    private ArrayList<NewsItem.TagData> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public TagsAdapter(ArrayList<NewsItem.TagData> list, Context context) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public TagsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_tag, parent, false);
        return new TagsHolder(view);
    }

    @Override
    public void onBindViewHolder(TagsHolder holder, int position) {
        holder.txtTagTitle.setText(mList.get(position).title);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    public class TagsHolder extends RecyclerView.ViewHolder {

        public TextView txtTagTitle;

        public TagsHolder(View itemView) {
            super(itemView);

            txtTagTitle = itemView.findViewById(R.id.textViewTitle);

            // The listener is attached once per holder, so it reads the row's current position at
            // click time instead of capturing the bound position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, TagsActivity.class);
                    // The whole TagData goes under the "data" key. mContext must be an Activity,
                    // since the next line casts it to start TagsActivity for a result with
                    // DetailNewsActivity.REQUEST_CODE_GEMIUS.
                    i.putExtra("data", mList.get(getLayoutPosition()));
                    ((Activity)mContext).startActivityForResult(i, DetailNewsActivity.REQUEST_CODE_GEMIUS);
                }
            });
        }
    }
}
