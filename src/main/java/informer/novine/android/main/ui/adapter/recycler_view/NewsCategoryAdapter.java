/*
 * Fills a RecyclerView with a news list in a fixed pattern: a large lead story, two rows of paired
 * stories, single rows with a large story at positions that are multiples of ten, ad frames at set
 * positions, and a loading row at the end. getItemViewType picks each row's kind from its position
 * and from getItemCount. onCreateViewHolder inflates a matching holder, and onBindViewHolder maps
 * the position back to an index in the shared list. Binding the loading row calls loadMore, which
 * appends the next page from the remote API to the same list and refreshes the adapter, so the
 * feed grows as it is scrolled. Tapping a story opens DetailNewsActivity with the list and the
 * tapped index.
 */
package informer.novine.android.main.ui.adapter.recycler_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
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

public class NewsCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; only their distinctness matters, not their order.
     */
    private final int TYPE_FIRST = 0;
    private final int TYPE_DOUBLE = 1;
    private final int TYPE_SINGLE = 3;
    private final int TYPE_BIG = 2;
    private final int TYPE_LOADING = 4;

    /**
     * One type per ad slot, so each slot gets its own holder class and thus its own AdPosition.
     */
    private final int TYPE_BILLBOARD_TOP = 5;
    private final int TYPE_BILLBOARD_BOX1 = 6;
    private final int TYPE_BILLBOARD_BOX2 = 7;
    private final int TYPE_BILLBOARD_BOX3 = 8;
    private final int TYPE_BILLBOARD_BOX4 = 9;
    private final int TYPE_BILLBOARD_BOX5 = 10;

    /**
     * The caller's list is kept by reference, so pages appended by loadMore land in that same list
     * object, which is also handed to DetailNewsActivity.
     */
    private ArrayList<NewsItem> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Number of the last page asked for; it starts at 1, so the first loadMore asks for page 2.
     */
    private int loadingPage;
    /**
     * True while a page request is in flight; loadMore returns at once while it is set.
     */
    private boolean isLoading;

    private String billboardId;
    private String billboardBoxId;
    private boolean isCategory;
    private String categoryId;

    /**
     * categoryId comes from the first item: its root_category id when isCategory is true, else its
     * subcategory id. With a null or empty list it stays null, and getItemCount returns 0, so the
     * loading row never binds and no page is requested.
     */
    public NewsCategoryAdapter(ArrayList<NewsItem> mList, Context mContext, String bbId, String bbBoxId, boolean isCategory) {
        this.mList = mList;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.loadingPage = 1;
        this.isLoading = false;
        this.billboardId = bbId;
        this.billboardBoxId = bbBoxId;
        this.isCategory = isCategory;

        if (mList != null && mList.size() > 0 && isCategory) {
            this.categoryId = mList.get(0).root_category.id;
        } else if (mList != null && mList.size() > 0) {
            this.categoryId = mList.get(0).subcategory.id;
        }

    }

    /**
     * TYPE_BIG reuses the lead layout and holder. All six ad types inflate the same frame layout;
     * only the holder class differs, and it picks the AdPosition.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_FIRST:
                view = mLayoutInflater.inflate(R.layout.rv_item_category_first, viewGroup, false);
                return new ViewHolderFirst(view);
            case TYPE_DOUBLE:
                view = mLayoutInflater.inflate(R.layout.rv_item_category_double, viewGroup, false);
                return new ViewHolderDouble(view);
            case TYPE_SINGLE:
                view = mLayoutInflater.inflate(R.layout.rv_item_category_single, viewGroup, false);
                return new ViewHolderSingle(view);
            case TYPE_BIG:
                view = mLayoutInflater.inflate(R.layout.rv_item_category_first, viewGroup, false);
                return new ViewHolderFirst(view);
            case TYPE_LOADING:
                view = mLayoutInflater.inflate(R.layout.rv_item_loading, viewGroup, false);
                return new ViewHolderLoading(view);
            
            case TYPE_BILLBOARD_TOP:
                view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
                return new ViewHolderBillbordTop(view);
            case TYPE_BILLBOARD_BOX1:
                view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
                return new ViewHolderBillbordBox1(view);
            case TYPE_BILLBOARD_BOX2:
                view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
                return new ViewHolderBillbordBox2(view);
            case TYPE_BILLBOARD_BOX3:
                view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
                return new ViewHolderBillbordBox3(view);
            case TYPE_BILLBOARD_BOX4:
                view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
                return new ViewHolderBillbordBox4(view);
            case TYPE_BILLBOARD_BOX5:
                view = mLayoutInflater.inflate(R.layout.rv_billboard_frame, viewGroup, false);
                return new ViewHolderBillbordBox5(view);
                
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the position, which gives the same answer onCreateViewHolder
        // got, so each cast below matches the holder that was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_FIRST:
                final ViewHolderFirst holder = (ViewHolderFirst) viewHolder;
                // The lead row always reads item 0, whatever else the list holds.
                final NewsItem tempItemFirst = mList.get(0);
                holder.txtCategory.setText(tempItemFirst.subcategory.title);
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // and this row does not check subcategory for null.
                holder.txtCategory.setBackgroundColor(Color.parseColor(Const.getTabColor(tempItemFirst.subcategory.color)));
                holder.txtTitle.setText(tempItemFirst.title);
                // A new generator is set on every bind, giving the KenBurnsView its pan speed from
                // Const and a linear interpolator.
                RandomTransitionGenerator generator = new RandomTransitionGenerator(Const.IMAGE_TRANSMITION_SPEED, new LinearInterpolator());
                holder.imageView.setTransitionGenerator(generator);
                holder.txtComment.setText(Integer.toString(tempItemFirst.comment_count));

                // The broken-image drawable replaces the picture if loading fails.
                Picasso.get().load(tempItemFirst.getImageUrl()).error(R.drawable.ic_broken_image).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list goes to DetailNewsActivity through a static field rather than
                        // the intent; only the index travels as the "position" extra. The cast
                        // requires mContext to be an Activity.
                        Intent intent = new Intent(mContext, DetailNewsActivity.class);
                        DetailNewsActivity.mList = mList;
                        intent.putExtra("position", 0);
                        ((Activity) mContext).startActivity(intent);
                    }
                });
                break;

            case TYPE_DOUBLE:
                final ViewHolderDouble holderDouble = (ViewHolderDouble) viewHolder;
                // Position 2 reads items 1 and 2, and position 3 reads items 3 and 4. With item 0
                // in the lead row, items 0 to 4 are in use, which is why getItemCount needs at
                // least five.
                final NewsItem tempDoubleLeft = mList.get(position * 2 - 3);
                final NewsItem tempDoubleRight = mList.get(position * 2 - 2);
                holderDouble.txtLeft.setText(tempDoubleLeft.title);
                holderDouble.txtRight.setText(tempDoubleRight.title);
                // Category labels are set only when both items have a subcategory; otherwise both
                // labels keep whatever text and colour they had before.
                if (tempDoubleLeft.subcategory != null && tempDoubleRight.subcategory != null) {
                    holderDouble.txtCategoryLeft.setText(tempDoubleLeft.subcategory.title);
                    holderDouble.txtCategoryLeft.setBackgroundColor(Color.parseColor(Const.getTabColor(tempDoubleLeft.subcategory.color)));
                    holderDouble.txtCategoryRight.setText(tempDoubleRight.subcategory.title);
                    holderDouble.txtCategoryRight.setBackgroundColor(Color.parseColor(Const.getTabColor(tempDoubleRight.subcategory.color)));
                }
                holderDouble.txtCommentLeft.setText(Integer.toString(tempDoubleLeft.comment_count));
                holderDouble.txtCommentRight.setText(Integer.toString(tempDoubleRight.comment_count));

                // Unlike the lead and big rows, these loads have no error drawable.
                Picasso.get().load(tempDoubleLeft.getImageUrl()).into(holderDouble.imageLeft);
                Picasso.get().load(tempDoubleRight.getImageUrl()).into(holderDouble.imageRight);

                // Each half opens the detail screen at the same index it read its item from above.
                holderDouble.rightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DetailNewsActivity.class);
                        DetailNewsActivity.mList = mList;
                        intent.putExtra("position", position * 2 - 2);
                        ((Activity) mContext).startActivity(intent);
                    }
                });
                holderDouble.leftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DetailNewsActivity.class);
                        DetailNewsActivity.mList = mList;
                        intent.putExtra("position", position * 2 - 3);
                        ((Activity) mContext).startActivity(intent);
                    }
                });

                // INVISIBLE keeps the indicator's space, so titles stay aligned whether or not an
                // item is a gallery.
                if (tempDoubleLeft.is_gallery == 1) {
                    holderDouble.galleryIndicatorLeft.setVisibility(View.VISIBLE);
                } else {
                    holderDouble.galleryIndicatorLeft.setVisibility(View.INVISIBLE);
                }

                if (tempDoubleRight.is_gallery == 1) {
                    holderDouble.galleryIndicatorRight.setVisibility(View.VISIBLE);
                } else {
                    holderDouble.galleryIndicatorRight.setVisibility(View.INVISIBLE);
                }

                break;

            case TYPE_BIG:
                // Big rows share the lead row's holder and layout but read their item by position
                // instead of using item 0.
                ViewHolderFirst bigHolder = (ViewHolderFirst) viewHolder;
                // Big and single rows read item position minus the ad slots at 8, 12, 16 and 20
                // above them; the double rows make up for the ads at 1 and 4. For example,
                // position 5 reads item 5, position 10 reads item 9 and position 21 reads item 17.
                // The click handler below passes the same index.
                final NewsItem tempBigItem = mList.get(position - Math.min((position - 4) / 4, 4));
                bigHolder.txtCategory.setText(tempBigItem.subcategory.title);
                bigHolder.txtCategory.setBackgroundColor(Color.parseColor(Const.getTabColor(tempBigItem.subcategory.color)));
                bigHolder.txtTitle.setText(tempBigItem.title);
                // As in the lead row, a fresh generator is set on each bind.
                bigHolder.imageView.setTransitionGenerator(new RandomTransitionGenerator(Const.IMAGE_TRANSMITION_SPEED, new LinearInterpolator()));
                bigHolder.txtComment.setText(Integer.toString(tempBigItem.comment_count));
                Picasso.get().load(tempBigItem.getImageUrl()).error(R.drawable.ic_broken_image).into(bigHolder.imageView);
                bigHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DetailNewsActivity.class);
                        DetailNewsActivity.mList = mList;
                        intent.putExtra("position", position - Math.min((position - 4) / 4, 4));
                        ((Activity) mContext).startActivity(intent);
                    }
                });
                break;

            case TYPE_SINGLE:
                ViewHolderSingle holderSingle = (ViewHolderSingle) viewHolder;
                // Uses the same mapping as big rows. For example, position 13 sits below the ad
                // slot at 8 and 12, so it reads item 13 - 2 = 11.
                final NewsItem tempItemSingle = mList.get(position - Math.min((position - 4) / 4, 4));
                holderSingle.txtCategory.setText(tempItemSingle.subcategory.title);
                // Single rows colour the category text rather than its background.
                holderSingle.txtCategory.setTextColor(Color.parseColor(Const.getTabColor(tempItemSingle.subcategory.color)));
                holderSingle.txtTitle.setText(tempItemSingle.title);
                holderSingle.txtDate.setText(DateTools.getTimeAgo(tempItemSingle.created_at, mContext));
                holderSingle.txtComment.setText(Integer.toString(tempItemSingle.comment_count));

                Picasso.get().load(tempItemSingle.getImageUrl()).into(holderSingle.imageView);

                // The whole row is the tap target, not just the image.
                holderSingle.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DetailNewsActivity.class);
                        DetailNewsActivity.mList = mList;
                        intent.putExtra("position", position - Math.min((position - 4) / 4, 4));
                        ((Activity) mContext).startActivity(intent);
                    }
                });
                if (tempItemSingle.is_gallery == 1) {
                    holderSingle.galleryIndicator.setVisibility(View.VISIBLE);
                } else {
                    holderSingle.galleryIndicator.setVisibility(View.INVISIBLE);
                }

                break;
            // The loading row has nothing to bind; binding it is what triggers the next page.
            // isLoading stops a second request if the row is bound again before the first answers.
            case TYPE_LOADING:
                loadMore();
                break;
        }
    }

    /**
     * No bind case exists for ad types: their holders load the ad when created.
     */
    @Override
    public int getItemViewType(int position) {

        // Ad slots take fixed positions in the list
        if (position == 1) {
            return TYPE_BILLBOARD_TOP;
        }
        if (position == 4) {
            return TYPE_BILLBOARD_BOX1;
        }
        if (position == 8) {
            return TYPE_BILLBOARD_BOX2;
        }
        if (position == 12) {
            return TYPE_BILLBOARD_BOX3;
        }
        if (position == 16) {
            return TYPE_BILLBOARD_BOX4;
        }
        if (position == 20) {
            return TYPE_BILLBOARD_BOX5;
        }


        // Checking ad slots first keeps 20 an ad slot rather than a big row. Position 10 and later
        // multiples of ten become big rows.
        if (position == 0) {
            return TYPE_FIRST;
        }
        if (position == 2 || position == 3) {
            return TYPE_DOUBLE;
        }
        // The last position is the loading row, also when it is a multiple of 10. An ad slot above
        // still wins, so getItemCount puts the loading row after such a slot.
        if (position%10==0 && position != (getItemCount() - 1)) {
            return TYPE_BIG;
        } else if (position == (getItemCount() - 1)) {
            return TYPE_LOADING;
        } else {
            return TYPE_SINGLE;
        }
    }


    @Override
    public int getItemCount() {
        // At least 5 items are needed because positions 0 to 3 read items 0 through 4; with fewer,
        // nothing is shown. The loading row comes after the last item, whose row is its index
        // plus the ad slots at 8 to 20 above it, or after the ad slot that follows it. For
        // example, 50 items give rows 0 to 54: row 53 reads item 49 and row 54 is the loading row.
        if (mList != null && mList.size() >= 5) {
            // The min term counts the ad slots at 8, 12, 16 and 20 that sit before the last item's
            // row, capped at four. For 5 items, (5 - 6) / 3 is 0, because Java integer division
            // truncates toward zero, giving 6 rows with the loading row at 5. For 9 items, 9 + 1 =
            // 10, so there are 11 rows and the loading row is at 10. For 8 items the sum is 8, an
            // ad slot, so that slot is kept, row 9 is the loading row and there are 10 rows.
            int loadingRow = mList.size() + Math.min((mList.size() - 6) / 3, 4);
            return loadingRow <= 20 && loadingRow % 4 == 0 ? loadingRow + 2 : loadingRow + 1;
        } else {
            return 0;
        }
    }

    /**
     * Used by both the lead row and big rows: a panning KenBurnsView image with title, category
     * label and comment count.
     */
    public class ViewHolderFirst extends RecyclerView.ViewHolder {

        public KenBurnsView imageView;
        public TextView txtTitle;
        public TextView txtCategory;
        public TextView txtComment;

        public ViewHolderFirst(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            txtCategory = (TextView) itemView.findViewById(R.id.textViewCategory);
            imageView = (KenBurnsView) itemView.findViewById(R.id.imageView);
            txtComment = (TextView) itemView.findViewById(R.id.textViewComment);
        }
    }

    /**
     * Holds two stories side by side; each half has its own clickable layout and its own gallery
     * indicator.
     */
    public class ViewHolderDouble extends RecyclerView.ViewHolder {

        public TextView txtLeft;
        public TextView txtRight;
        public ImageView imageLeft;
        public ImageView imageRight;
        public TextView txtCategoryLeft;
        public TextView txtCategoryRight;
        public TextView txtCommentLeft;
        public TextView txtCommentRight;
        public ViewGroup leftLayout;
        public ViewGroup rightLayout;
        public ImageView galleryIndicatorLeft;
        public ImageView galleryIndicatorRight;


        public ViewHolderDouble(View itemView) {
            super(itemView);
            imageLeft = (ImageView) itemView.findViewById(R.id.imageViewLeft);
            imageRight = (ImageView) itemView.findViewById(R.id.imageViewRight);
            txtLeft = (TextView) itemView.findViewById(R.id.textViewTitleLeft);
            txtRight = (TextView) itemView.findViewById(R.id.textViewTitleRight);
            txtCategoryLeft = (TextView) itemView.findViewById(R.id.textViewCategoryLeft);
            txtCategoryRight = (TextView) itemView.findViewById(R.id.textViewCategoryRight);
            txtCommentLeft = (TextView) itemView.findViewById(R.id.textViewCommentLeft);
            txtCommentRight = (TextView) itemView.findViewById(R.id.textViewCommentRight);

            leftLayout = (ViewGroup) itemView.findViewById(R.id.leftLayout);
            rightLayout = (ViewGroup) itemView.findViewById(R.id.rightLayout);

            galleryIndicatorLeft = itemView.findViewById(R.id.galleryIndicatorLeft);
            galleryIndicatorRight = itemView.findViewById(R.id.galleryIndicatorRight);

        }
    }

    /**
     * rootView is the item view itself, so onBindViewHolder can make the whole row clickable.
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
            rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            txtCategory = (TextView) itemView.findViewById(R.id.textViewCategory);
            txtTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            txtComment = (TextView) itemView.findViewById(R.id.textViewComment);
            txtDate = (TextView) itemView.findViewById(R.id.textViewDate);
            galleryIndicator = itemView.findViewById(R.id.galleryIndicator);
        }
    }
    /**
     * Has no views to bind; its only role is to trigger loadMore when bound.
     */
    public class ViewHolderLoading extends RecyclerView.ViewHolder {

        public ViewHolderLoading(View itemView) {
            super(itemView);
        }
    }
    
    

    /**
     * The ad is requested in the constructor, so it loads once per holder created, not on each
     * bind. A recycled holder keeps the ad it already loaded. The top slot at row 1 uses
     * AdPosition.Top.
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
     * Serves the ad slot at row 4 with AdPosition.P1. The holders below serve rows 8, 12, 16 and
     * 20 with P2 to P5 in the same way.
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


    /**
     * Asks the category or subcategory endpoint, chosen by isCategory, for the next page of 50
     * entries for categoryId. The page number is raised before the request is sent, and stepped
     * back when the request fails or brings no entries, so that page is asked for again.
     */
    private void loadMore() {
        // Check and set happen together on the thread that binds rows, so a rebind of the loading
        // row during a request does nothing.
        if (isLoading) {
            return;
        } else {
            isLoading = true;
            // Raised before sending, so the request below names the new page; the callbacks step
            // it back if that page brings nothing.
            loadingPage++;
        }
        if (isCategory) {
            // Page size and page number are passed as strings, 50 entries per page. Retrofit on
            // Android delivers these callbacks on the main thread, so mList and the flags are
            // changed on the same thread that binds rows.
            RemoteHttpApiService.getRemoteApiService().getNewsByCategory(categoryId, "50", "" + loadingPage).enqueue(new Callback<CategoryNewsData>() {
                @Override
                public void onResponse(Call<CategoryNewsData> call, Response<CategoryNewsData> response) {
                    // Cleared before the body is checked, so a later bind of the loading row can
                    // ask again whether this call succeeded or not.
                    isLoading = false;
                    // Without new entries nothing is refreshed, so the loading row is not bound
                    // again and does not ask for the next page at once.
                    if (response.body() != null && response.body().body != null && response.body().body.entries != null && !response.body().body.entries.isEmpty()) {
                        // Appending grows getItemCount. notifyDataSetChanged rebinds every row,
                        // and the loading row moves down below the new entries.
                        mList.addAll(response.body().body.entries);
                        notifyDataSetChanged();
                    } else {
                        loadingPage--;
                    }
                }

                @Override
                public void onFailure(Call<CategoryNewsData> call, Throwable t) {
                    isLoading = false;
                    // Stepping back means the next loadMore asks for this same page again rather
                    // than skipping it.
                    loadingPage--;
                }
            });
        } else {
            // Same flow as above, but against the subcategory endpoint, with categoryId taken from
            // the first item's subcategory.
            RemoteHttpApiService.getRemoteApiService().getNewsBySubategory(categoryId, "50", "" + loadingPage).enqueue(new Callback<CategoryNewsData>() {
                @Override
                public void onResponse(Call<CategoryNewsData> call, Response<CategoryNewsData> response) {
                    isLoading = false;
                    // An answer without entries leaves the list as it is and steps the page back.
                    if (response.body() != null && response.body().body != null && response.body().body.entries != null && !response.body().body.entries.isEmpty()) {
                        mList.addAll(response.body().body.entries);
                        notifyDataSetChanged();
                    } else {
                        loadingPage--;
                    }
                }

                @Override
                public void onFailure(Call<CategoryNewsData> call, Throwable t) {
                    isLoading = false;
                    loadingPage--;
                }
            });
        }
    }
}
