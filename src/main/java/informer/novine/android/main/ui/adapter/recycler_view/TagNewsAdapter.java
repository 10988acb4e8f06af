/*
 * Shows news items for a tag in a RecyclerView with ad rows mixed in, starting with an ad at row
 * 0. getItemViewType puts ads at every fourth row from 0 to 20, getItemCount adds one ad row per
 * started group of three items up to six, and onBindViewHolder subtracts the ads at or above a row
 * to reach the list index. Ad holders request their ad once, when created, and are skipped on
 * bind. Tapping a news row shares the list and the item's index with DetailNewsActivity and starts
 * it without waiting for a result.
 */
package informer.novine.android.main.ui.adapter.recycler_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import informer.novine.android.main.Const;
import informer.novine.android.main.R;
import informer.novine.android.main.ads.AdPosition;
import informer.novine.android.main.ads.GoogleAdsManager;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.tools.DateTools;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;

import java.util.ArrayList;

public class TagNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to Activity when a row is tapped, so it must be an Activity or the tap throws
     * ClassCastException.
     */
    private Context mContext;

    /**
     * Handed to DetailNewsActivity by reference on each tap; a null list shows no rows.
     */
    private ArrayList<NewsItem> mList;
    private LayoutInflater mLayoutInflater;

    //types
    private final int TYPE_BILLBOARD_TOP = 5;
    /**
     * Ad view types; getItemViewType returns 0 for news rows, a value none of these take, so
     * onCreateViewHolder's last branch builds the news holders.
     */
    private final int TYPE_BILLBOARD_BOX1 = 6;
    private final int TYPE_BILLBOARD_BOX2 = 7;
    private final int TYPE_BILLBOARD_BOX3 = 8;
    private final int TYPE_BILLBOARD_BOX4 = 9;
    private final int TYPE_BILLBOARD_BOX5 = 10;

    /**
     * Takes the list before the context; the inflater is made once here and reused for every row.
     */
    public TagNewsAdapter(ArrayList<NewsItem> list, Context context) {
        mList = list;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * All six ad types share one frame layout; only the holder class decides which ad slot is
     * requested.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(viewType == TYPE_BILLBOARD_TOP) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
            return new ViewHolderBillbordTop(view);
        }
        else if (viewType == TYPE_BILLBOARD_BOX1) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
            return new ViewHolderBillbordBox1(view);
        }
        else if (viewType == TYPE_BILLBOARD_BOX2) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
            return new ViewHolderBillbordBox2(view);
        }
        else if (viewType == TYPE_BILLBOARD_BOX3) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
            return new ViewHolderBillbordBox3(view);

        } else if (viewType == TYPE_BILLBOARD_BOX4) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
            return new ViewHolderBillbordBox4(view);
        }
        else if (viewType == TYPE_BILLBOARD_BOX5){
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
            return new ViewHolderBillbordBox5(view);

        }
        else{
            View view = mLayoutInflater.inflate(R.layout.rv_item_category_single, viewGroup, false);
            return new ViewHolderSingle(view);
        }
    }

    /**
     * Ad rows get nothing here, as their holders loaded the ad in their constructors and bind
     * never touches it again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if(getItemViewType(position) == TYPE_BILLBOARD_TOP ||
                getItemViewType(position) == TYPE_BILLBOARD_BOX1 ||
                getItemViewType(position) == TYPE_BILLBOARD_BOX2 ||
                getItemViewType(position) == TYPE_BILLBOARD_BOX3 ||
                getItemViewType(position) == TYPE_BILLBOARD_BOX4 ||
                getItemViewType(position) == TYPE_BILLBOARD_BOX5) {
        }
        else {

            ViewHolderSingle holder = (ViewHolderSingle) viewHolder;
            // For example, row 1 gives index 0, row 3 index 2, row 5 index 3, row 13 index 9 and
            // row 21 index 15; ad rows never reach this branch, so row 0 never yields -1.
            final int pomPosition;

            // shift past the ad slots at positions 0, 4, 8, 12, 16 and 20
            if (position < 4) {
                pomPosition = position-1;
            } else if (position < 8) {
                pomPosition = position-2;
            } else if (position < 12) {
                pomPosition = position-3;
            } else if (position < 16) {
                pomPosition = position-4;
            } else if (position < 20) {
                pomPosition = position-5;
            } else {
                // From row 21 on all six ads lie above, so the shift stays at 6, matching the cap
                // of six ad rows in getItemCount.
                pomPosition = position-6;
            }

            // The shift must agree with getItemCount, or the last row would index past the list
            // and ArrayList.get would throw IndexOutOfBoundsException.
            final NewsItem item = mList.get(pomPosition);
            holder.txtCategory.setText(item.subcategory.title);
            // Const.getTabColor must return a string Color.parseColor accepts, such as #RRGGBB, or
            // binding throws IllegalArgumentException.
            holder.txtCategory.setTextColor(Color.parseColor(Const.getTabColor(item.subcategory.color)));

            holder.txtTitle.setText(item.title);

            holder.txtDate.setText(DateTools.getTimeAgo(item.created_at, mContext));
            holder.txtComment.setText(Integer.toString(item.comment_count));
            Picasso.get().load(item.getImageUrl()).into(holder.imageView);

            // Captures the final pomPosition, so it opens the item this bind mapped; a rebound
            // holder gets a fresh listener with its new index.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started with startActivity, so no result comes back to the hosting Activity
                    // from the detail screen.
                    Intent intent = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mList;
                    // Sends the list index rather than the adapter position, because the shared
                    // list has no ad rows.
                    intent.putExtra("position", pomPosition);
                    ((Activity)mContext).startActivity(intent);
                }
            });

            // INVISIBLE keeps the indicator's space so rows line up; both branches are set because
            // holders are reused.
            if (item.is_gallery == 1) {
                holder.galleryIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.galleryIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * More cases: 1 item gives 1 + 1 = 2 rows, the ad then the item; 18 items give 18 + 6 = 24
     * rows with index 17 in row 23; from 19 items on the ads stay at six.
     */
    @Override
    public int getItemCount() {
        // One ad row is counted for every three items, up to the six ad slots, so the last item
        // keeps its row. For example, 5 items give 7 rows, and an empty list gives none.
        if (mList == null) {
            return 0;
        } else if (mList.isEmpty()){
            return 0;
        } else {
            return mList.size() + Math.min((mList.size() + 2) / 3, 6);
        }
    }

    /**
     * Each ad is followed by up to three news rows, and past row 20 every row is news; any value
     * other than the ad types, such as 0, selects the single-news holder.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_BILLBOARD_TOP;
        } else if (position == 4) {
            return TYPE_BILLBOARD_BOX1;
        } else if (position == 8) {
            return TYPE_BILLBOARD_BOX2;
        } else if (position == 12) {
            return TYPE_BILLBOARD_BOX3;
        } else if (position == 16) {
            return TYPE_BILLBOARD_BOX4;
        } else if (position == 20) {
            return TYPE_BILLBOARD_BOX5;
        }
        return 0;
    }
    /**
     * Finds the row's views once when the holder is created; rootView is the whole row and
     * receives taps.
     */
    public class ViewHolderSingle extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView imageView, galleryIndicator;
        public TextView txtCategory, txtTitle, txtComment, txtDate;

        public ViewHolderSingle(@NonNull View itemView) {
            super(itemView);

            rootView = itemView;

            imageView = itemView.findViewById(R.id.imageView);
            txtCategory = itemView.findViewById(R.id.textViewCategory);
            txtTitle = itemView.findViewById(R.id.textViewTitle);
            txtComment = itemView.findViewById(R.id.textViewComment);
            txtDate = itemView.findViewById(R.id.textViewDate);

            galleryIndicator = itemView.findViewById(R.id.galleryIndicator);
        }
    }

    /**
     * Loads its ad into the frame in the constructor, so one request per holder rather than per
     * bind; this holder serves row 0 with slot Top.
     */
    public class ViewHolderBillbordTop extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordTop(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.Top, null);
        }
    }

    /**
     * Slots follow row order here: P1 at row 4, P2 at 8, P3 at 12, P4 at 16 and P5 at 20.
     */
    public class ViewHolderBillbordBox1 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox1(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P1, null);
        }
    }

    public class ViewHolderBillbordBox2 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox2(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P2, null);
        }
    }

    public class ViewHolderBillbordBox3 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox3(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P3, null);
        }
    }

    public class ViewHolderBillbordBox4 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox4(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P4, null);
        }
    }

    public class ViewHolderBillbordBox5 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox5(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P5, null);
        }
    }
}
