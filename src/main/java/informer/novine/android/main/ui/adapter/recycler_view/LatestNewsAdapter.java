/*
 * Feeds a RecyclerView with a list of news items, putting six ad rows at fixed positions and
 * ending with a loading row that fetches the next page. getItemCount derives the row total from
 * the list size, and getItemViewType maps each position to an ad, loading or news type.
 * onBindViewHolder converts a news row's position back to a list index. Binding the loading row
 * calls loadMore, which requests 50 more entries, appends them to the shared list and refreshes
 * the whole adapter. The isLoading flag and loadingPage counter carry paging state between these
 * calls.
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
import informer.novine.android.main.data.model.retrofit.CategoryNewsData;
import informer.novine.android.main.data.networking.RemoteHttpApiService;
import informer.novine.android.main.tools.DateTools;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the general ViewHolder type, so the news bind path casts the holder to the class that its
 * view type created.
 */
public class LatestNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by reference with the caller and, once a row is clicked, with DetailNewsActivity;
     * loadMore appends to it in place.
     */
    private ArrayList<NewsItem> mList;
    /**
     * Must be an Activity, because the row click handler casts it to start the detail screen.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * True while a page request is in flight; loadMore returns early while it is set, so repeated
     * binds of the loading row send only one request.
     */
    private boolean isLoading;
    /**
     * Page number sent to the API as a string; only loadMore changes it.
     */
    private int loadingPage;

    //ADS ...
    private final int TYPE_BILLBOARD_TOP = 5;
    /**
     * These values must stay distinct from 0, the news row, and 2, the loading row, which are used
     * as literals below.
     */
    private final int TYPE_BILLBOARD_BOX1 = 6;
    private final int TYPE_BILLBOARD_BOX2 = 7;
    private final int TYPE_BILLBOARD_BOX3 = 8;
    private final int TYPE_BILLBOARD_BOX4 = 9;
    private final int TYPE_BILLBOARD_BOX5 = 10;


    /**
     * Keeps the given list reference rather than copying it, so entries the caller adds later show
     * up after a notify call.
     */
    public LatestNewsAdapter(ArrayList<NewsItem> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        loadingPage = 1;
        isLoading = false;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every ad type inflates the same frame layout; only the holder class, and so the ad
        // position it requests, differs.
        if (viewType == TYPE_BILLBOARD_TOP) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, parent, false);
            return new ViewHolderBillbordTop(view);
        } else if (viewType == TYPE_BILLBOARD_BOX1) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, parent, false);
            return new ViewHolderBillbordBox1(view);
        } else if (viewType == TYPE_BILLBOARD_BOX2) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, parent, false);
            return new ViewHolderBillbordBox2(view);
        } else if (viewType == TYPE_BILLBOARD_BOX3) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, parent, false);
            return new ViewHolderBillbordBox3(view);
        } else if (viewType == TYPE_BILLBOARD_BOX4) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, parent, false);
            return new ViewHolderBillbordBox4(view);
        } else if (viewType == TYPE_BILLBOARD_BOX5) {
            View view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, parent, false);
            return new ViewHolderBillbordBox5(view);
        } else if (viewType == 2) {
            // Type 2 is the loading row that getItemViewType returns for the last position.
            View view = mLayoutInflater.inflate(R.layout.rv_item_loading, parent, false);
            return new ViewHolderLoading(view);
        } else {
            // Any other type, in practice 0, is a news row.
            View view = mLayoutInflater.inflate(R.layout.rv_item_category_single, parent, false);
            return new ViewHolderSingle(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ad positions are tested before the last-row check, so an ad position wins even when it
        // is the last row. With an empty list getItemCount returns 1 and row 0 is the top ad, so
        // no loading row appears and no page is fetched.
        if (position == 0)
            return TYPE_BILLBOARD_TOP;
        if (position == 4)
            return TYPE_BILLBOARD_BOX1;
        if (position == 8)
            return TYPE_BILLBOARD_BOX2;
        if (position == 12)
            return TYPE_BILLBOARD_BOX3;
        if (position == 16)
            return TYPE_BILLBOARD_BOX4;
        if (position == 20)
            return TYPE_BILLBOARD_BOX5;
        // Example: 10 entries give 15 rows, so position 14 is the loading row.
        if (position == getItemCount() - 1)
            return 2;
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Ad rows need no binding, because each ad holder requests its ad in its constructor; only
        // newly created holders call loadAd.
        if (getItemViewType(position) == TYPE_BILLBOARD_TOP) {

        } else if (getItemViewType(position) == TYPE_BILLBOARD_BOX1) {

        } else if (getItemViewType(position) == TYPE_BILLBOARD_BOX2) {

        } else if (getItemViewType(position) == TYPE_BILLBOARD_BOX3) {

        } else if (getItemViewType(position) == TYPE_BILLBOARD_BOX4) {

        } else if (getItemViewType(position) == TYPE_BILLBOARD_BOX5) {

        } else if (getItemViewType(position) == 2) {
            // Binding the last row starts the next page request; the isLoading guard in loadMore
            // stops rebinds of this row from sending duplicates.
            loadMore();
        } else {
            final ViewHolderSingle viewHolderSingle = (ViewHolderSingle) holder;
            // skip the ad slots that come before this position
            int pomPosition;
            // Example: position 9 lies after the ads at 0, 4 and 8, so it maps to index 6;
            // position 21 maps to 15, the sixteenth entry.
            if (position < 4)
                pomPosition = position - 1;
            else if (position < 8)
                pomPosition = position - 2;
            else if (position < 12)
                pomPosition = position - 3;
            else if (position < 16)
                pomPosition = position - 4;
            else if (position < 20)
                pomPosition = position - 5;
            else
                pomPosition = position - 6;

            final NewsItem newsItem = mList.get(pomPosition);

            viewHolderSingle.txtCategory.setText(newsItem.subcategory.title);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // would fail this bind.
            viewHolderSingle.txtCategory.setTextColor(Color.parseColor(Const.getTabColor(newsItem.subcategory.color)));
            viewHolderSingle.txtTitle.setText(newsItem.title);
            viewHolderSingle.txtDate.setText(DateTools.getTimeAgo(newsItem.created_at, mContext));
            viewHolderSingle.txtComment.setText(Integer.toString(newsItem.comment_count));
            Picasso.get().load(newsItem.getImageUrl()).into(viewHolderSingle.imageView);

            // A new listener is set on every bind, so the captured index matches the row this
            // recycled holder now shows.
            viewHolderSingle.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailNewsActivity.class);
                    // The detail screen gets the whole list through its static field rather than
                    // the intent, and opens at pomPosition within it.
                    DetailNewsActivity.mList = mList;
                    intent.putExtra("position", pomPosition);
                    ((Activity) mContext).startActivity(intent);
                }
            });

            // Set in both branches because holders are recycled; INVISIBLE keeps the indicator's
            // space in the layout.
            if (newsItem.is_gallery == 1)
                viewHolderSingle.galleryIndicator.setVisibility(View.VISIBLE);
            else
                viewHolderSingle.galleryIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the ad or loading row.
        if (mList == null)
            return 0;
        else {

            // add room for the ads and the loading item: one ad row per three entries, up to
            // six, and the loading row after the last entry (after the ad slot, if it comes next)

            if (mList.isEmpty())
                return 1;
            // Example: 4 entries fall under 6, giving 7 rows: ads at 0 and 4, entries at 1 to 3
            // and 5, and the loading row at 6.
            if (mList.size() < 3)
                return mList.size() + 2;
            if (mList.size() < 6)
                return mList.size() + 3;
            if (mList.size() < 9)
                return mList.size() + 4;
            if (mList.size() < 12)
                return mList.size() + 5;
            if (mList.size() < 15)
                return mList.size() + 6;
            // With 50 entries this gives 57 rows.
            return mList.size() + 7;

        }


    }

    /**
     * Holds the news row views, looked up once when the holder is created, so each bind only sets
     * their content.
     */
    public class ViewHolderSingle extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView txtCategory;
        public TextView txtTitle;
        public TextView txtDate;
        public TextView txtComment;
        public ImageView galleryIndicator;


        public ViewHolderSingle(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            txtCategory = (TextView) itemView.findViewById(R.id.textViewCategory);
            txtTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            txtComment = (TextView) itemView.findViewById(R.id.textViewComment);
            txtDate = (TextView) itemView.findViewById(R.id.textViewDate);
            galleryIndicator = (ImageView) itemView.findViewById(R.id.galleryIndicator);

        }
    }

    /**
     * Needs no fields, since binding this row only triggers loadMore.
     */
    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ViewHolderLoading(View itemView) {
            super(itemView);

        }
    }

    /**
     * Requests the top ad into the frame as soon as the holder is created, passing null as the
     * third argument.
     */
    public class ViewHolderBillbordTop extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordTop(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.Top, null);
        }
    }

    /**
     * Same as the top holder but for ad position P1; the Box2 to Box5 holders follow the same
     * pattern with P2 to P5.
     */
    public class ViewHolderBillbordBox1 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox1(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P1, null);
        }
    }

    public class ViewHolderBillbordBox2 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox2(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P2, null);
        }
    }

    public class ViewHolderBillbordBox3 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox3(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P3, null);
        }
    }

    public class ViewHolderBillbordBox4 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox4(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P4, null);
        }
    }

    public class ViewHolderBillbordBox5 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox5(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.P5, null);
        }
    }


    /**
     * Fetches the next page of latest news asynchronously, so the list change and refresh happen
     * when the response arrives, not during the bind that called this method.
     */
    private void loadMore() {
        if (isLoading)
            return;
        isLoading = true;

        // The page is incremented before the request, so the first call fetches page 2. A failed
        // or empty page steps it back, so the same page is asked for again.
        loadingPage++;
        // The page size is fixed at 50, and both arguments are sent as strings.
        RemoteHttpApiService.getRemoteApiService().getNewsLatest("50", "" + loadingPage).enqueue(new Callback<CategoryNewsData>() {
            @Override
            public void onResponse(Call<CategoryNewsData> call, Response<CategoryNewsData> response) {
                // Cleared before the checks, so every response, whether it adds entries or not,
                // allows the next request.
                isLoading = false;
                // A null at any level of the response, or no entries, leaves the list unchanged
                // and unrefreshed, so the loading row does not ask for the next page at once.
                if (response.body() != null) {
                    if (response.body().body != null) {
                        if (response.body().body.entries != null && !response.body().body.entries.isEmpty()) {
                            // Refreshing everything after the append lets getItemCount recompute
                            // the ad and loading rows for the larger list, which moves the loading
                            // row to the new end.
                            mList.addAll(response.body().body.entries);
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }
                loadingPage--;
            }

            @Override
            public void onFailure(Call<CategoryNewsData> call, Throwable t) {
                // Clears the flag so the loading row can retry the next time it is bound.
                isLoading = false;
                loadingPage--;
            }
        });
    }


}
