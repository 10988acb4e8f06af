/*
 * Shows news items in a RecyclerView with ad rows mixed in, so adapter positions and list indexes
 * differ. getItemViewType marks positions 3, 7, 11, 15 and 19 as ad rows, getItemCount adds those
 * rows to the item count, and onBindViewHolder subtracts the ad rows above a position to find the
 * item it shows. Ad holders request their ad once, when they are created, and are left untouched
 * on bind. Tapping a news row hands the whole list and the item's index to DetailNewsActivity,
 * which is started for a result from the hosting Activity.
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

public class ReadMoreNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the detail Intent and cast to Activity on tap, so it must be an Activity; any
     * other Context makes the tap throw ClassCastException.
     */
    private Context mContext;

    /**
     * Assigned to DetailNewsActivity.mList on each tap, so the detail screen works on this same
     * list object; a null list gives zero rows.
     */
    private ArrayList<NewsItem> mList;
    private LayoutInflater mLayoutInflater;

    //type
    private final int TYPE_BILLBOARD_TOP = 5;
    /**
     * Ad view types; they must differ from the value 1 that getItemViewType returns for news rows,
     * because onCreateViewHolder tells ad rows from news rows by this value alone.
     */
    private final int TYPE_BILLBOARD_BOX1 = 6;
    private final int TYPE_BILLBOARD_BOX2 = 7;
    private final int TYPE_BILLBOARD_BOX3 = 8;
    private final int TYPE_BILLBOARD_BOX4 = 9;
    private final int TYPE_BILLBOARD_BOX5 = 10;

    /**
     * Keeps the caller's list object rather than a copy; the inflater is built once here and
     * reused for every row.
     */
    public ReadMoreNewsAdapter(Context context, ArrayList<NewsItem> list) {
        mList = list;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Every ad type inflates the same frame layout and differs only in the holder class, and so in
     * the ad slot that holder requests; any other view type gets the single-news layout.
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
     * Ad rows need nothing here because their holder loaded its ad in its constructor, so a
     * recycled ad holder keeps the ad it already shows; news rows are filled from the item their
     * row maps to.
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

            // Final so the click listener below reads the index computed for this bind; a holder
            // rebound to another row gets a new listener with the new index.
            final int pomPosition;

            // The adapter position becomes a list index by subtracting position/4, at most 5 for
            // the five ad slots. For example, row 4 becomes index 3, row 6 becomes index 5, row 8
            // becomes index 6 and row 24 index 19, while rows 1 and 2 map to themselves.
            if (position == 0){
                // Row 0 is a news row in this adapter and has no ad above it, so it maps straight
                // to index 0.
                pomPosition = 0;
            } else {
                // skip the ad slots placed before this position
                int adRows = Math.min(position/4, 5);
                position = position - adRows;
                pomPosition = position;
            }

            // The shifted index must stay below the list size, which holds only while getItemCount
            // and this shift agree; otherwise ArrayList.get throws IndexOutOfBoundsException.
            final NewsItem item = mList.get(pomPosition);
            ViewHolderSingle singleHolder = (ViewHolderSingle) viewHolder;

            singleHolder.txtCategory.setText(item.subcategory.title);
            // Const.getTabColor must return a string Color.parseColor accepts, such as #RRGGBB, or
            // binding throws IllegalArgumentException.
            singleHolder.txtCategory.setTextColor(Color.parseColor(Const.getTabColor(item.subcategory.color)));

            singleHolder.txtTitle.setText(item.title);

            singleHolder.txtDate.setText(DateTools.getTimeAgo(item.created_at, mContext));
            singleHolder.txtComment.setText(Integer.toString(item.comment_count));
            Picasso.get().load(item.getImageUrl()).into(singleHolder.imageView);

            // The list travels through the static DetailNewsActivity.mList and the index through
            // the position extra, so the index refers to the list without ad rows, not to the
            // adapter position.
            singleHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mList;
                    intent.putExtra("position", pomPosition);
                    ((Activity)mContext).startActivityForResult(intent, DetailNewsActivity.REQUEST_CODE_GEMIUS);

                }
            });

            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout is the
            // same for gallery and non-gallery items; both branches set it because holders are
            // reused.
            if (item.is_gallery == 1) {
                singleHolder.galleryIndicator.setVisibility(View.VISIBLE);
            } else {
                singleHolder.galleryIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * With k ad rows the last ad sits at row 4k-1, and k never exceeds (n-1)/3, so for n items the
     * last row always holds a news item; for example 4 items give 5 rows with the ad at row 3 and
     * index 3 at row 4.
     */
    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (mList == null) {
            return 0;
        } else {
            // Adds one ad row per three items after the first, up to five. For example, 8 items
            // give 8 + 2 = 10 rows, and an empty list gives none.
            return mList.size() + Math.min((mList.size() - 1)/3, 5);
        }
    }

    /**
     * Ads start at row 3 and repeat every four rows up to 19, so three news rows come before the
     * first ad and three follow each ad; past row 19 every row is news, matching the cap of five
     * in getItemCount and in the index shift.
     */
    @Override
    public int getItemViewType(int position) {

        if(position == 0) {
            return 1;
        }
        else if(position == 3) {
            return TYPE_BILLBOARD_BOX3;
        }
        else if(position == 7) {
            return TYPE_BILLBOARD_BOX4;
        }
        else if(position == 11) {
            return TYPE_BILLBOARD_BOX5;
        }
        else if(position == 15) {
            return TYPE_BILLBOARD_BOX1;
        }
        else if(position == 19) {
            return TYPE_BILLBOARD_BOX2;
        }
        return 1;
    }

    /**
     * Looks up the news-row views once per holder so binding does not search the view tree again;
     * rootView is the whole row and takes the tap.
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
     * Requests its ad in the constructor, so each holder loads one ad for its lifetime rather than
     * one per bind; the ad goes into the layout's frameLayout with slot Top.
     */
    public class ViewHolderBillbordTop extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordTop(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.Top,null);
        }
    }

    /**
     * Slots do not follow row order here: rows 3, 7, 11, 15 and 19 get P3, P4, P5, P1 and P2
     * through the view types chosen in getItemViewType.
     */
    public class ViewHolderBillbordBox1 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox1(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P1,null);
        }
    }

    public class ViewHolderBillbordBox2 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox2(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P2,null);
        }
    }

    public class ViewHolderBillbordBox3 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox3(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P3,null);
        }
    }

    public class ViewHolderBillbordBox4 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox4(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P4,null);
        }
    }

    public class ViewHolderBillbordBox5 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox5(View itemView) {
            super(itemView);

            frameLayout = itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P5,null);
        }
    }
}
