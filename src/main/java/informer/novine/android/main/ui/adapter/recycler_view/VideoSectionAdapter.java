/*
 * Lists video news items in a RecyclerView with title, image, subcategory label and relative date,
 * and opens DetailNewsActivity on tap. The list comes from the constructor or later from setNews,
 * which fills it only while it is null or empty. On click, the adapter's whole list is handed over
 * through the static DetailNewsActivity.mList together with the tapped position, so the detail
 * screen works on this same list object.
 */
package informer.novine.android.main.ui.adapter.recycler_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import informer.novine.android.main.Const;
import informer.novine.android.main.R;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.tools.DateTools;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;

import java.util.ArrayList;

public class VideoSectionAdapter extends RecyclerView.Adapter<VideoSectionAdapter.VideoHolder> {

    private ArrayList<NewsItem> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public VideoSectionAdapter(ArrayList<NewsItem> list, Context context) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Starts with an empty list so that setNews accepts the first batch.
     */
    public VideoSectionAdapter(Context context) {
        mList = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        NewsItem item = mList.get(position);
        holder.txtTitle.setText(item.title);
        // Picasso loads the image asynchronously, and for a recycled holder it replaces any
        // pending request on the same ImageView.
        Picasso.get().load(item.getImageUrl()).into(holder.imageView);
        holder.txtCategory.setText(item.subcategory.title);
        // The subcategory color goes through Const.getTabColor, and the result must be a string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        holder.txtCategory.setTextColor(Color.parseColor(Const.getTabColor(item.subcategory.color)));
        holder.txtDate.setText(DateTools.getTimeAgo(item.created_at, mContext));
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public ImageView imageView;
        public TextView txtCategory;
        public TextView txtDate;

        public VideoHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.textViewTitle);
            imageView = itemView.findViewById(R.id.imageView);
            txtCategory = itemView.findViewById(R.id.textViewCategory);
            txtDate = itemView.findViewById(R.id.textViewDate);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    // The detail screen reads this static list, and the "position" extra indexes
                    // into it, so the two must stay in step.
                    DetailNewsActivity.mList = mList;
                    i.putExtra("position", getLayoutPosition());
                    ((Activity)mContext).startActivity(i);
                }
            });
        }
    }

    /**
     * Once the list holds any item, later calls change nothing and trigger no refresh. For
     * example, a second call after a first non-empty one leaves the shown rows as they were.
     */
    public void setNews(ArrayList<NewsItem> list) {
        if ( this.mList == null || this.mList.isEmpty()) {
            this.mList = list;
            notifyDataSetChanged();
        }
    }
}
