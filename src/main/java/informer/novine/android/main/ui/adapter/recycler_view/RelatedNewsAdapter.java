/*
 * Shows related news items one row per item with no ad rows, so an adapter position is also the
 * list index. Each row shows the title, comment count and image, and a tap passes the whole list
 * and the tapped index to DetailNewsActivity, started for a result from the hosting Activity.
 */
package informer.novine.android.main.ui.adapter.recycler_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import informer.novine.android.main.R;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;

import java.util.ArrayList;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<NewsItem> mList;
    /**
     * Must be an Activity, since the tap handler casts it to start the detail screen.
     */
    private Context mContext;

    public RelatedNewsAdapter(Context context, ArrayList<NewsItem> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.rv_related_news, viewGroup, false);
        return new RelatedNewsAdapter.NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NewsItem newsItem = mList.get(position);
        NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;

        newsViewHolder.textViewTitle.setText(newsItem.title);
        // Concatenating with an empty string turns the int into text; passing the bare int to
        // setText would make Android read it as a string resource id.
        newsViewHolder.textViewCommentCount.setText(newsItem.comment_count+"");
        Picasso.get().load(newsItem.getImageUrl()).into(newsViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        if(mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textViewCommentCount;
        public TextView textViewTitle;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textViewCommentCount = itemView.findViewById(R.id.textViewCommentCount);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);

            // Set once per holder; it reads getLayoutPosition at tap time, so a recycled holder
            // opens the item it currently shows, not the one it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailNewsActivity.class);
                    // Shares this list through a static field; the position extra indexes straight
                    // into it, which is valid here because no ad rows shift the positions.
                    DetailNewsActivity.mList = mList;
                    intent.putExtra("position", getLayoutPosition());

                    ((Activity)mContext).startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);
                }
            });
        }
    }
}
