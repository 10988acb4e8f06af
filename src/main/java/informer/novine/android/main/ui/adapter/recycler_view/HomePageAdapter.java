/*
 * Feeds a home news screen whose rows follow a fixed plan keyed by adapter position rather than a
 * flat list. getItemViewType maps each position to a row kind, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder turns the same position back into indexes into
 * the lists of one HomeNewsPageData: homeslider, topstory, izdvajamozavas, izborurednika, videobox
 * and categorybox. These methods and getItemCount share the same hard-coded offsets, so moving one
 * row means changing all of them together. Tapping a story assigns that section's list to the
 * static DetailNewsActivity.mList and starts DetailNewsActivity with the item's index as the
 * "position" extra. Ad rows get content only when their holder is built, and the video row hands
 * its list to a nested horizontal VideoSectionAdapter.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.squareup.picasso.Picasso;

import informer.novine.android.main.Const;
import informer.novine.android.main.R;
import informer.novine.android.main.ads.AdPosition;
import informer.novine.android.main.ads.GoogleAdsManager;
import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.data.model.retrofit.HomeNewsPageData;
import informer.novine.android.main.tools.DateTools;
import informer.novine.android.main.ui.activity.news.DetailNewsActivity;

/**
 * Rows are addressed by absolute position, not by item identity. Adding a row type or moving an ad
 * slot therefore needs matching edits in getItemViewType, in the index arithmetic of
 * onBindViewHolder and in the sum in getItemCount, or the wrong list items will show.
 */
public class HomePageAdapter extends RecyclerView.Adapter < RecyclerView.ViewHolder > {

    /**
     * Each click listener reads this field again when it fires, not when it is bound. The list
     * handed to DetailNewsActivity is therefore whatever this object holds at click time.
     */
    private HomeNewsPageData mData;
    /**
     * Created once from the constructor's context and reused to inflate every row layout.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Passed to DateTools.getTimeAgo and VideoSectionAdapter, and used for resources and intents.
     * The click listeners cast it to Activity, so it must be an Activity for taps to start the
     * detail screen.
     */
    private Context mContext;
    /**
     * One transition generator shared by every top-story image and every category-box head image.
     * It is attached again on each bind, while ViewHolderFirst builds its own generator instead.
     */
    private RandomTransitionGenerator generatorBig;
    /**
     * These ids are returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder. They only need to be distinct. RecyclerView also keys its pool of recycled
     * holders by them, so a holder is reused only for rows with the same id.
     */
    private final int TYPE_FIRST = 0;
    private final int TYPE_DOUBLE = 1;
    private final int TYPE_TOP_STORY_FIRST = 2;
    private final int TYPE_TOP_STORY_DOUBLE = 3;
    private final int TYPE_BOX_FIRST = 4;
    private final int TYPE_BOX_SINGLE = 5;
    /**
     * This one type serves two rows, 6 and 13. onBindViewHolder tells them apart by position and
     * reads a different list for each.
     */
    private final int TYPE_TOP_STORY_FOUR = 6;
    private final int TYPE_VIDEO_BOX = 8;
    /**
     * Each ad slot has its own type, so a holder, which asks for its ad once in its constructor,
     * is only ever reused in the slot it was built for.
     */
    private final int TYPE_BILLBOARD_TOP = 9;
    private final int TYPE_BILLBOARD_BOX1 = 10;
    private final int TYPE_BILLBOARD_BOX2 = 11;
    private final int TYPE_BILLBOARD_BOX3 = 12;
    private final int TYPE_BILLBOARD_BOX4 = 13;
    private final int TYPE_BILLBOARD_BOX5 = 14;

    /**
     * Keeps a reference to the given model without validating it. A null model or null data only
     * makes getItemCount return 0, so no row is ever bound against it.
     */
    public HomePageAdapter(Context context, HomeNewsPageData homeNewsPageData) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mData = homeNewsPageData;
        this.mContext = context;
        // Built once so that every KenBurnsView given this generator in onBindViewHolder shares
        // the same speed constant and linear interpolation.
        generatorBig = new RandomTransitionGenerator(Const.IMAGE_TRANSMITION_SPEED, new LinearInterpolator());
    }

    /**
     * Picks a layout and holder class for a view type. The six ad types share the
     * rv_billboard_frame layout but get separate holder classes that ask for different AdPosition
     * values. Any type not matched above, which includes TYPE_BOX_SINGLE, reaches the last branch
     * and gets the category single-row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FIRST) {
            View view = mLayoutInflater.inflate(R.layout.rv_item_main_first, parent, false);
            return new ViewHolderFirst(view);
        } else if (viewType == TYPE_DOUBLE) {
            View view = mLayoutInflater.inflate(R.layout.rv_item_main_double, parent, false);
            return new ViewHolderDouble(view);
        } else if (viewType == TYPE_TOP_STORY_FIRST) {
            // The large top story at position 8 uses its own layout. Its KenBurnsView gets
            // generatorBig at bind time, not here.
            View view = mLayoutInflater.inflate(R.layout.rv_item_main_top_story, parent, false);
            return new ViewHolderTopStory(view);
        } else if (viewType == TYPE_TOP_STORY_DOUBLE) {
            // Paired topstory rows use the category double layout rather than the main double
            // layout used by the slider pairs.
            View view = mLayoutInflater.inflate(R.layout.rv_item_category_double, parent, false);
            return new ViewHolderTopDouble(view);
        } else if (viewType == TYPE_BOX_FIRST) {
            View view = mLayoutInflater.inflate(R.layout.rv_item_main_box_first, parent, false);
            return new ViewHolderBoxFirst(view);
        } else if (viewType == TYPE_TOP_STORY_FOUR) {
            // Both four-item sections, at positions 6 and 13, inflate this layout. The heading
            // text is set per row when it is bound.
            View view = mLayoutInflater.inflate(R.layout.rv_item_izdvajamo, parent, false);
            return new ViewHolderTopFour(view);
        } else if (viewType == TYPE_BILLBOARD_TOP) {
            // Inflation returns a new view each time, so every ad holder gets its own frame for
            // its ad.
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
        } else if (viewType == TYPE_VIDEO_BOX) {
            // Inflated once per holder. The nested RecyclerView and its adapter are set up in the
            // ViewHolderVideoBox constructor.
            View view = mLayoutInflater.inflate(R.layout.rv_video_box, parent, false);
            return new ViewHolderVideoBox(view);
        } else {
            // The fallback for every unmatched type. In practice this is TYPE_BOX_SINGLE, the
            // category rows that are not the first of their box.
            View view = mLayoutInflater.inflate(R.layout.rv_item_category_single, parent, false);
            return new ViewHolderBoxSingle(view);
        }
    }

    /**
     * Binds by position, with no per-item state kept in the adapter. Branches set text, images,
     * visibility and click listeners on each call because a holder may have shown another row of
     * the same type before. The ad types have no branch here, since their holders load content in
     * their constructors. The position parameter is final so the anonymous listeners below can
     * capture it, and every bind replaces those listeners.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from position, which only works because getItemViewType
        // depends on nothing but position.
        int type = getItemViewType(position);
        if (type == TYPE_FIRST) {
            // This branch is reached only at position 0, so the card shows homeslider item 0, and
            // a tap opens that same index.
            final NewsItem newsItem = mData.data.homeslider.get(position);
            ViewHolderFirst viewHolderFirst = (ViewHolderFirst) holder;
            viewHolderFirst.txtCategory.setText(newsItem.subcategory.title);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad value from Const.getTabColor makes the bind fail.
            viewHolderFirst.txtCategory.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItem.subcategory.color)));
            viewHolderFirst.txtTitle.setText(newsItem.title);
            // Converted to a String because TextView.setText(int) would treat the count as a
            // string resource id.
            viewHolderFirst.txtComment.setText(Integer.toString(newsItem.comment_count));
            // Picasso loads the image asynchronously. A later into() call on the same recycled
            // view replaces the earlier request, so an old image does not land on a new row.
            Picasso.get().load(newsItem.getImageUrl()).into(viewHolderFirst.imageViewFirst);


            // The whole card is the click target, and a new listener is set on every bind so the
            // captured position matches the row being shown.
            viewHolderFirst.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    // The static list is assigned before startActivity so that the position extra
                    // indexes into the list just set. Every click handler in this class follows
                    // that same order.
                    DetailNewsActivity.mList = mData.data.homeslider;
                    i.putExtra("position", position);
                    ((Activity) mContext).startActivity(i);
                }
            });
        } else if (type == TYPE_DOUBLE) {
            ViewHolderDouble viewHolderDouble = (ViewHolderDouble) holder;
            // Pair rows 2 to 4 map to slider items 1 to 6. Position 2 gives indexes 1 and 2,
            // position 3 gives 3 and 4, and position 4 gives 5 and 6. Index 0 belongs to the card
            // at position 0, so homeslider needs at least seven items, otherwise these lookups go
            // out of range.
            NewsItem newsItemLeft = mData.data.homeslider.get(2 * position - 3);
            NewsItem newsItemRight = mData.data.homeslider.get(2 * position - 2);

            viewHolderDouble.txtLeft.setText(newsItemLeft.title);
            viewHolderDouble.txtRight.setText(newsItemRight.title);

            // The category labels of both halves are filled only when the left item has a
            // subcategory.
            if(newsItemLeft.subcategory!=null) {
                viewHolderDouble.txtCategoryLeft.setText(newsItemLeft.subcategory.title);
                viewHolderDouble.txtCategoryLeft.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemLeft.subcategory.color)));
                viewHolderDouble.txtCategoryRight.setText(newsItemRight.subcategory.title);
                viewHolderDouble.txtCategoryRight.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemRight.subcategory.color)));
            }

            // Counts are converted to String for the same reason as in the slider card, so setText
            // does not read them as resource ids.
            viewHolderDouble.txtCommentLeft.setText(Integer.toString(newsItemLeft.comment_count));
            viewHolderDouble.txtCommentRight.setText(Integer.toString(newsItemRight.comment_count));

            // Two separate Picasso requests, one per half. Each is tied to its own ImageView, so
            // they can finish in any order.
            Picasso.get().load(newsItemLeft.getImageUrl()).into(viewHolderDouble.imageLeft);
            Picasso.get().load(newsItemRight.getImageUrl()).into(viewHolderDouble.imageRight);

            // Each case sets a background, because holders are recycled. Without that, a row could
            // keep the rounded-corner background of the row it last showed. The first pair row, 2,
            // gets the top-rounded shape and the last, 4, the bottom-rounded one.
            if (position == 2) {
                viewHolderDouble.rootView.setBackgroundResource(R.drawable.drawable_white_corner_top);
            } else if( position == 4){
                viewHolderDouble.rootView.setBackgroundResource(R.drawable.drawable_white_corner_bottom);
            }else {
                viewHolderDouble.rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            // The right half opens the same index it displays, 2 * position - 2. For position 3
            // that is index 4.
            viewHolderDouble.rightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.homeslider;
                    i.putExtra("position", 2 * position - 2);
                    ((Activity) mContext).startActivity(i);
                }
            });

            // The left half opens 2 * position - 3, matching newsItemLeft. For position 3 that is
            // index 3.
            viewHolderDouble.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.homeslider;
                    i.putExtra("position", 2 * position - 3);
                    ((Activity) mContext).startActivity(i);
                }
            });

            // Both branches are needed because the holder is recycled: without the else, an icon
            // from an earlier gallery item would stay. INVISIBLE keeps the indicator's space in
            // the layout, so the card does not shift.
            if (newsItemLeft.is_gallery == 1) {
                viewHolderDouble.galleryIndicatorLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolderDouble.galleryIndicatorLeft.setVisibility(View.INVISIBLE);
            }
            if (newsItemRight.is_gallery == 1) {
                viewHolderDouble.galleryIndicatorRight.setVisibility(View.VISIBLE);
            } else {
                viewHolderDouble.galleryIndicatorRight.setVisibility(View.INVISIBLE);
            }
        } else if (type == TYPE_TOP_STORY_FOUR && position==6) {
            ViewHolderTopFour viewHolderTopFour = (ViewHolderTopFour) holder;
            NewsItem newsItemLeft = mData.data.izdvajamozavas.get(0);
            NewsItem newsItemRight = mData.data.izdvajamozavas.get(1);
            NewsItem newsItemLeft2 = mData.data.izdvajamozavas.get(2);
            NewsItem newsItemRight2 = mData.data.izdvajamozavas.get(3);

            // The heading is set on every bind because one holder type serves both sections and
            // can be recycled from row 13 into row 6.
            viewHolderTopFour.txtMainTitle.setText(R.string.title_izdvajamo_za_vas);

            viewHolderTopFour.txtLeft.setText(newsItemLeft.title);
            viewHolderTopFour.txtRight.setText(newsItemRight.title);
            viewHolderTopFour.txtLeft2.setText(newsItemLeft2.title);
            viewHolderTopFour.txtRight2.setText(newsItemRight2.title);

            // All four category labels in this section are filled only when the first item has a
            // subcategory.
            if(newsItemLeft.subcategory != null) {
                viewHolderTopFour.txtCategoryLeft.setText(newsItemLeft.subcategory.title);
                viewHolderTopFour.txtCategoryLeft.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemLeft.subcategory.color)));

                viewHolderTopFour.txtCategoryRight.setText(newsItemRight.subcategory.title);
                viewHolderTopFour.txtCategoryRight.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemRight.subcategory.color)));

                viewHolderTopFour.txtCategoryLeft2.setText(newsItemLeft2.subcategory.title);
                viewHolderTopFour.txtCategoryLeft2.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemLeft2.subcategory.color)));

                viewHolderTopFour.txtCategoryRight2.setText(newsItemRight2.subcategory.title);
                viewHolderTopFour.txtCategoryRight2.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemRight2.subcategory.color)));
            }

            viewHolderTopFour.txtCommentLeft.setText(Integer.toString(newsItemLeft.comment_count));
            viewHolderTopFour.txtCommentRight.setText(Integer.toString(newsItemRight.comment_count));
            // The first pair's images are requested here, and the second pair's follow below. Each
            // goes to its own ImageView.
            Picasso.get().load(newsItemLeft.getImageUrl()).into(viewHolderTopFour.imageLeft);
            Picasso.get().load(newsItemRight.getImageUrl()).into(viewHolderTopFour.imageRight);

            viewHolderTopFour.txtCommentLeft2.setText(Integer.toString(newsItemLeft2.comment_count));
            viewHolderTopFour.txtCommentRight2.setText(Integer.toString(newsItemRight2.comment_count));

            Picasso.get().load(newsItemLeft2.getImageUrl()).into(viewHolderTopFour.imageLeft2);
            Picasso.get().load(newsItemRight2.getImageUrl()).into(viewHolderTopFour.imageRight2);

            // The listener indexes follow the items read above: left is 0, right is 1, left2 is 2
            // and right2 is 3. Each handler opens the index its card displays.
            viewHolderTopFour.rightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    // The handler passes the izdvajamozavas list itself, so the position extra
                    // counts within this section rather than within the slider.
                    DetailNewsActivity.mList = mData.data.izdvajamozavas;
                    i.putExtra("position", 1);
                    ((Activity) mContext).startActivity(i);
                }
            });

            viewHolderTopFour.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.izdvajamozavas;
                    i.putExtra("position", 0);
                    ((Activity) mContext).startActivity(i);
                }
            });

            viewHolderTopFour.rightLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.izdvajamozavas;
                    i.putExtra("position", 3);
                    ((Activity) mContext).startActivity(i);
                }
            });

            viewHolderTopFour.leftLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.izdvajamozavas;
                    i.putExtra("position", 2);
                    ((Activity) mContext).startActivity(i);
                }
            });

            // Four independent checks, each with both branches, so a recycled holder never keeps a
            // gallery icon from its previous row.
            if (newsItemLeft.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorLeft.setVisibility(View.INVISIBLE);
            }
            if (newsItemRight.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorRight.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorRight.setVisibility(View.INVISIBLE);
            }

            if (newsItemLeft2.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorLeft2.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorLeft2.setVisibility(View.INVISIBLE);
            }
            if (newsItemRight2.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorRight2.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorRight2.setVisibility(View.INVISIBLE);
            }

        }else if(type == TYPE_TOP_STORY_FOUR) {
            // This branch binds the row at 13, the only other position getItemViewType maps to
            // this type. It matches the row at 6 except that it reads izborurednika and shows a
            // different heading.
            ViewHolderTopFour viewHolderTopFour = (ViewHolderTopFour) holder;
            NewsItem newsItemLeft = mData.data.izborurednika.get(0);
            NewsItem newsItemRight = mData.data.izborurednika.get(1);
            NewsItem newsItemLeft2 = mData.data.izborurednika.get(2);
            NewsItem newsItemRight2 = mData.data.izborurednika.get(3);

            // This heading is the string that replaces the other section's heading when a holder
            // moves between rows 6 and 13.
            viewHolderTopFour.txtMainTitle.setText(R.string.title_izbor_urednika);

            viewHolderTopFour.txtLeft.setText(newsItemLeft.title);
            viewHolderTopFour.txtRight.setText(newsItemRight.title);
            viewHolderTopFour.txtLeft2.setText(newsItemLeft2.title);
            viewHolderTopFour.txtRight2.setText(newsItemRight2.title);

            // The same rule as the row at 6: the labels are filled only when the first item has a
            // subcategory.
            if(newsItemLeft.subcategory != null) {
                viewHolderTopFour.txtCategoryLeft.setText(newsItemLeft.subcategory.title);
                viewHolderTopFour.txtCategoryLeft.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemLeft.subcategory.color)));
                viewHolderTopFour.txtCategoryRight.setText(newsItemRight.subcategory.title);
                viewHolderTopFour.txtCategoryRight.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemRight.subcategory.color)));
                viewHolderTopFour.txtCategoryLeft2.setText(newsItemLeft2.subcategory.title);
                viewHolderTopFour.txtCategoryLeft2.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemLeft2.subcategory.color)));
                viewHolderTopFour.txtCategoryRight2.setText(newsItemRight2.subcategory.title);
                viewHolderTopFour.txtCategoryRight2.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemRight2.subcategory.color)));
            }

            viewHolderTopFour.txtCommentLeft.setText(Integer.toString(newsItemLeft.comment_count));
            viewHolderTopFour.txtCommentRight.setText(Integer.toString(newsItemRight.comment_count));
            Picasso.get().load(newsItemLeft.getImageUrl()).into(viewHolderTopFour.imageLeft);
            Picasso.get().load(newsItemRight.getImageUrl()).into(viewHolderTopFour.imageRight);

            viewHolderTopFour.txtCommentLeft2.setText(Integer.toString(newsItemLeft2.comment_count));
            viewHolderTopFour.txtCommentRight2.setText(Integer.toString(newsItemRight2.comment_count));

            Picasso.get().load(newsItemLeft2.getImageUrl()).into(viewHolderTopFour.imageLeft2);
            Picasso.get().load(newsItemRight2.getImageUrl()).into(viewHolderTopFour.imageRight2);

            // These listeners hand izborurednika to DetailNewsActivity with indexes 0 to 3, in the
            // same layout order as the row at 6.
            viewHolderTopFour.rightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.izborurednika;
                    i.putExtra("position", 1);
                    ((Activity) mContext).startActivity(i);
                }
            });

            viewHolderTopFour.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.izborurednika;
                    i.putExtra("position", 0);
                    ((Activity) mContext).startActivity(i);
                }
            });

            viewHolderTopFour.rightLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.izborurednika;
                    i.putExtra("position", 3);
                    ((Activity) mContext).startActivity(i);
                }
            });

            viewHolderTopFour.leftLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, DetailNewsActivity.class);
                    DetailNewsActivity.mList = mData.data.izborurednika;
                    i.putExtra("position", 2);
                    ((Activity) mContext).startActivity(i);
                }
            });

            // Both branches are set for each of the four cards, for the same recycling reason as
            // above.
            if (newsItemLeft.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorLeft.setVisibility(View.INVISIBLE);
            }
            if (newsItemRight.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorRight.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorRight.setVisibility(View.INVISIBLE);
            }

            if (newsItemLeft2.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorLeft2.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorLeft2.setVisibility(View.INVISIBLE);
            }
            if (newsItemRight2.is_gallery == 1) {
                viewHolderTopFour.galleryIndicatorRight2.setVisibility(View.VISIBLE);
            } else {
                viewHolderTopFour.galleryIndicatorRight2.setVisibility(View.INVISIBLE);
            }

        }  else if (type == TYPE_TOP_STORY_FIRST) {
                    // Position 8 shows topstory item 0. The paired rows at 9 to 11 start from
                    // index 1, so they skip this item.
                    NewsItem newsItem = mData.data.topstory.get(0);
                    ViewHolderTopStory viewHolderTopStory = (ViewHolderTopStory) holder;

                    viewHolderTopStory.txtCategory.setText(newsItem.subcategory.title);
                    // Here the category color goes to the label's text, whereas the slider card
                    // uses it as the label background.
                    viewHolderTopStory.txtCategory.setTextColor(Color.parseColor(Const.getTabColor(newsItem.subcategory.color)));
                    viewHolderTopStory.txtTitle.setText(newsItem.title);
                    // The shared generator is attached on every bind, before the image load
                    // starts.
                    viewHolderTopStory.imageView.setTransitionGenerator(generatorBig);
                    // The relative date text comes from DateTools.getTimeAgo, given the item's
                    // created_at and the adapter's context.
                    viewHolderTopStory.txtDate.setText(DateTools.getTimeAgo(newsItem.created_at, mContext));
                    viewHolderTopStory.txtComment.setText(Integer.toString(newsItem.comment_count));
                    Picasso.get().load(newsItem.getImageUrl()).into(viewHolderTopStory.imageView);


                    // Both the image and the title open topstory index 0, and each sets mList
                    // before starting the activity.
                    viewHolderTopStory.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, DetailNewsActivity.class);
                            DetailNewsActivity.mList = mData.data.topstory;
                            i.putExtra("position", 0);
                            ((Activity) mContext).startActivity(i);
                        }
                    });
                    viewHolderTopStory.txtTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, DetailNewsActivity.class);
                            DetailNewsActivity.mList = mData.data.topstory;
                            i.putExtra("position", 0);
                            ((Activity) mContext).startActivity(i);
                        }
                    });
                } else if (type == TYPE_TOP_STORY_DOUBLE) {
                    ViewHolderTopDouble viewHolderTopDouble = (ViewHolderTopDouble) holder;
                    // Turns the adapter position into a pair index for topstory. getItemViewType
                    // always puts these rows at 9 to 11, so the offset is 9. Example: position 10
                    // gives pomPosition 1 and shows topstory items 3 and 4. Index 0 is left for
                    // the large top story at position 8.
                    final int pomPosition = position - 9;
                    // Because the pairs run up to position 11, which reads indexes 5 and 6,
                    // topstory needs at least seven items.
                    NewsItem newsItemLeft = mData.data.topstory.get(2 * pomPosition + 1);
                    NewsItem newsItemRight = mData.data.topstory.get(2 * pomPosition + 2);

                    viewHolderTopDouble.txtLeft.setText(newsItemLeft.title);
                    viewHolderTopDouble.txtRight.setText(newsItemRight.title);

                    // These labels are set with no subcategory check, unlike the slider pairs.
                    viewHolderTopDouble.txtCategoryLeft.setText(newsItemLeft.subcategory.title);
                    viewHolderTopDouble.txtCategoryLeft.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemLeft.subcategory.color)));

                    viewHolderTopDouble.txtCategoryRight.setText(newsItemRight.subcategory.title);
                    viewHolderTopDouble.txtCategoryRight.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItemRight.subcategory.color)));

                    viewHolderTopDouble.txtCommentLeft.setText(Integer.toString(newsItemLeft.comment_count));
                    viewHolderTopDouble.txtCommentRight.setText(Integer.toString(newsItemRight.comment_count));

                    Picasso.get().load(newsItemLeft.getImageUrl()).into(viewHolderTopDouble.imageLeft);
                    Picasso.get().load(newsItemRight.getImageUrl()).into(viewHolderTopDouble.imageRight);

                    // pomPosition is final so the anonymous listeners can capture it. Each
                    // listener opens the topstory index its own half displays: for position 9,
                    // left is 1 and right is 2.
                    viewHolderTopDouble.leftLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(mContext, DetailNewsActivity.class);
                            DetailNewsActivity.mList = mData.data.topstory;
                            i.putExtra("position", 2 * pomPosition + 1);
                            ((Activity) mContext).startActivity(i);
                        }
                    });

                    viewHolderTopDouble.rightLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(mContext, DetailNewsActivity.class);
                            DetailNewsActivity.mList = mData.data.topstory;
                            i.putExtra("position", 2 * pomPosition + 2);
                            ((Activity) mContext).startActivity(i);
                        }
                    });

                    // Both branches are set, for the same recycling reason as in the other double
                    // rows.
                    if (newsItemLeft.is_gallery == 1) {
                        viewHolderTopDouble.galleryIndicatorLeft.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderTopDouble.galleryIndicatorLeft.setVisibility(View.INVISIBLE);
                    }
                    if (newsItemRight.is_gallery == 1) {
                        viewHolderTopDouble.galleryIndicatorRight.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderTopDouble.galleryIndicatorRight.setVisibility(View.INVISIBLE);
                    }
                } else if(type == TYPE_VIDEO_BOX) {
            ((ViewHolderVideoBox)holder).adapter.setNews(mData.data.videobox);
        }else if (type == TYPE_BOX_FIRST) {
                    // Binds the first row of a category box: a large image with the root category
                    // heading and a colored line under it.
                    ViewHolderBoxFirst viewHolderBoxFirst = (ViewHolderBoxFirst) holder;
                    // Flattens the category boxes into one running index with five rows per box,
                    // where a box head has pos % 5 == 0. Position 16 is box 0. Later heads come
                    // after the ad at 21, so one extra row is subtracted. For example, position 22
                    // gives pos 5, which is box 1, item 0, and position 27 gives pos 10, which is
                    // box 2, item 0.
                    int pos = position == 16 ? 0 : position - 17;
                    // Every box's news list needs at least five items, because its rows cover
                    // indexes 0 to 4.
                    NewsItem newsItem = mData.data.categorybox.get(pos / 5).news.get(pos % 5);
                    viewHolderBoxFirst.textViewTitle.setText(newsItem.title);
                    // This row shows root_category, not subcategory. Its color is used for both
                    // the heading text and the line.
                    viewHolderBoxFirst.textViewCategoryTitle.setText(newsItem.root_category.title);
                    viewHolderBoxFirst.textViewCategoryTitle.setTextColor(Color.parseColor(Const.getTabColor(newsItem.root_category.color)));
                    viewHolderBoxFirst.line.setBackgroundColor(Color.parseColor(Const.getTabColor(newsItem.root_category.color)));
                    // The same shared generator as the top story, attached again on every bind.
                    viewHolderBoxFirst.imageView.setTransitionGenerator(generatorBig);
                    Picasso.get().load(newsItem.getImageUrl()).into(viewHolderBoxFirst.imageView);

                    // pos is effectively final, so the listener can read it. The tap opens this
                    // box's own news list at the item shown.
                    viewHolderBoxFirst.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(mContext, DetailNewsActivity.class);
                            DetailNewsActivity.mList = mData.data.categorybox.get(pos / 5).news;
                            i.putExtra("position", pos % 5);
                            ((Activity) mContext).startActivity(i);
                        }
                    });
                } else if (type == TYPE_BOX_SINGLE) {
                    // Binds the remaining four rows of a category box, using the same flattened
                    // index as the box head.
                    ViewHolderBoxSingle viewHolderBoxSingle = (ViewHolderBoxSingle) holder;
                    int pos;
                    // Rows 17 to 20 come before the ad at 21 and take an offset of 16, giving box
                    // 0, items 1 to 4. Rows from 23 on come after the ad and take 17. For example,
                    // position 23 gives pos 6, which is box 1, item 1, and position 36 gives pos
                    // 19, which is box 3, item 4.
                    if (position > 16 && position < 21) {
                        pos = position - 16;
                    } else {
                        pos = position - 17;
                    }
                    // pos / 5 picks the box and pos % 5 the item within it. For pos 9 that is box
                    // 1, item 4.
                    NewsItem newsItem = mData.data.categorybox.get(pos / 5).news.get(pos % 5);
                    viewHolderBoxSingle.txtCategory.setText(newsItem.subcategory.title);
                    viewHolderBoxSingle.txtCategory.setTextColor(Color.parseColor(Const.getTabColor(newsItem.subcategory.color)));
                    viewHolderBoxSingle.txtTitle.setText(newsItem.title);
                    viewHolderBoxSingle.txtDate.setText(DateTools.getTimeAgo(newsItem.created_at, mContext));
                    viewHolderBoxSingle.txtComment.setText(Integer.toString(newsItem.comment_count));
                    Picasso.get().load(newsItem.getImageUrl()).into(viewHolderBoxSingle.imageView);

                    // The whole row is the click target. It opens the same box list and index that
                    // were bound above.
                    viewHolderBoxSingle.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(mContext, DetailNewsActivity.class);
                            DetailNewsActivity.mList = mData.data.categorybox.get(pos / 5).news;
                            i.putExtra("position", pos % 5);
                            ((Activity) mContext).startActivity(i);
                        }
                    });

                    // Both branches are needed so a recycled single row drops a gallery icon left
                    // from an earlier item.
                    if (newsItem.is_gallery == 1) {
                        viewHolderBoxSingle.galleryIndicator.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderBoxSingle.galleryIndicator.setVisibility(View.INVISIBLE);
                    }
                }
    }

    // Fixed home page layout: ad slots sit at positions 1, 5, 7, 12, 14 and 21 between the news sections
    @Override
    public int getItemViewType(int position) {
        // No state is kept, so the result depends on position alone, which is what lets
        // onBindViewHolder call this method again. The ad positions are tested first. The later
        // ranges such as 2 to 4 and 9 to 11 exclude them anyway, but 21 must be caught before the
        // category tail.
        if(position ==1)
            return TYPE_BILLBOARD_TOP;
        else if (position == 0)
            return TYPE_FIRST;
        else if(position == 5)
            return TYPE_BILLBOARD_BOX1;
        else if (position == 7)
            return TYPE_BILLBOARD_BOX2;
        else if (position == 12)
            return TYPE_BILLBOARD_BOX3;
        else if(position == 14)
            return TYPE_BILLBOARD_BOX4;
        else if (position == 21)
            return TYPE_BILLBOARD_BOX5;
        else if (position > 1 && position < 5) {
            // Three slider pair rows sit between the top ad and the ad at 5.
            return TYPE_DOUBLE;
        } else if(position == 6) {
            // Position 6 is bound from izdvajamozavas, and 13, further down, returns the same type
            // but is bound from izborurednika.
            return TYPE_TOP_STORY_FOUR;
        } else if (position == 8) {
            // The large top story sits alone at 8, just before its three pair rows.
            return TYPE_TOP_STORY_FIRST;
        } else if (position > 8 && position < 12) {
            return TYPE_TOP_STORY_DOUBLE;
        } else if (position == 13) {
            return TYPE_TOP_STORY_FOUR;
        } else if (position == 15){
            // The horizontal video strip occupies position 15 only.
            return TYPE_VIDEO_BOX;
        } else if (position == 16) {
            // Position 16 is the head of category box 0. Box 0 then runs through 20, and the ad at
            // 21 separates it from box 1.
            return TYPE_BOX_FIRST;
        } else if (position > 16 && position < 21) {
            return TYPE_BOX_SINGLE;
        } else if((position - 22) % 5 == 0) {
            // Past the ad at 21, a box head comes every five rows. (position - 22) % 5 is 0 for
            // 22, 27, 32 and so on.
            return TYPE_BOX_FIRST;
        }else{
            // All other positions from 23 on are single rows of a box: 23 to 26, 28 to 31, and so
            // on.
            return TYPE_BOX_SINGLE;
        }
    }

    @Override
    public int getItemCount() {
        // With no model or no data object, the list shows no rows, so onBindViewHolder is never
        // called against missing data.
        if (mData == null) {
            return 0;
        } else if (mData.data == null) {
            return 0;
        } else if (mData.data.homeslider != null) {
            // Row count for the fixed layout: six ad slots (1, 5, 7, 12, 14 and 21), four slider
            // rows (the card at 0 and the pairs at 2 to 4) and four topstory rows (8 to 11),
            // whatever the lists' sizes, one row each for the two four-item sections and the video
            // box, and five rows per category box. With 4 category boxes this gives
            // 6 + 4 + 4 + 3 + 20 = 37 rows. The first 17 of them fill positions 0 to 15 plus the ad
            // at 21, and the 20 category rows take positions 16 to 36 around that ad.
            int size = 6 + 4;
            // Each section list is checked in nesting order. If any of them is null, the count
            // falls through to 0 and no rows show.
            if (mData.data.topstory != null) {
                size += 4;
                if (mData.data.izdvajamozavas!=null) {
                    size+=1;
                    if(mData.data.izborurednika!=null) {
                        size+=1;
                        if(mData.data.videobox!=null) {
                            size+=1;
                            // Each category box adds exactly five rows, regardless of how many
                            // news items that box holds.
                            size += mData.data.categorybox.size() * 5;
                            return size;
                        }
                    }
                }
            }
        }
        // Reached when homeslider or any of the nested section lists is null.
        return 0;
    }

    /**
     * Holder for the slider card at position 0. The whole item view is its click target.
     */
    public class ViewHolderFirst extends RecyclerView.ViewHolder {
        public View rootView;
        public KenBurnsView imageViewFirst;
        public TextView txtCategory;
        public TextView txtTitle;
        public TextView txtComment;

        public ViewHolderFirst(View itemView) {
            super(itemView);
            // The whole item view, so a tap anywhere on the card opens the story.
            rootView = itemView;
            txtCategory = (TextView) itemView.findViewById(R.id.textViewCategory);
            txtTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            txtComment = (TextView) itemView.findViewById(R.id.textViewComment);
            imageViewFirst = itemView.findViewById(R.id.imageView);
            // Unlike the top-story and box-head images, this image gets its own generator once
            // here and keeps it for the holder's life. onBindViewHolder does not change it.
            imageViewFirst.setTransitionGenerator(new RandomTransitionGenerator(Const.IMAGE_TRANSMITION_SPEED, new LinearInterpolator()));
        }
    }

    /**
     * Holder for two side-by-side cards. leftLayout and rightLayout are the separate click
     * targets, and rootView takes the background chosen by position.
     */
    public class ViewHolderDouble extends RecyclerView.ViewHolder {
        public ImageView imageLeft;
        public ImageView imageRight;
        public TextView txtLeft;
        public TextView txtRight;
        public TextView txtCategoryLeft;
        public TextView txtCategoryRight;
        public TextView txtCommentLeft;
        public TextView txtCommentRight;
        public ViewGroup leftLayout;
        public ViewGroup rightLayout;
        public ImageView galleryIndicatorLeft;
        public ImageView galleryIndicatorRight;
        public View rootView;

        public ViewHolderDouble(View itemView) {
            super(itemView);
            // rootView is looked up by id rather than taken as itemView, so the per-position
            // background goes on the view with that id.
            rootView = itemView.findViewById(R.id.rootView);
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
            galleryIndicatorLeft = (ImageView) itemView.findViewById(R.id.galleryIndicatorLeft);
            galleryIndicatorRight = (ImageView) itemView.findViewById(R.id.galleryIndicatorRight);
        }
    }

    /**
     * Holder for the four-card sections with a heading. The fields ending in 2 hold the third and
     * fourth items, and each card has its own click target and gallery indicator.
     */
    public class ViewHolderTopFour extends RecyclerView.ViewHolder {
        public ImageView imageLeft;
        public ImageView imageRight;
        public TextView txtLeft;
        public TextView txtRight;
        public TextView txtCategoryLeft;
        public TextView txtCategoryRight;
        public TextView txtCommentLeft;
        public TextView txtCommentRight;
        public ViewGroup leftLayout;
        public ViewGroup rightLayout;
        public ImageView galleryIndicatorLeft;
        public ImageView galleryIndicatorRight;
        public TextView txtMainTitle;

        public ImageView imageLeft2;
        public ImageView imageRight2;
        public TextView txtLeft2;
        public TextView txtRight2;
        public TextView txtCategoryLeft2;
        public TextView txtCategoryRight2;
        public TextView txtCommentLeft2;
        public TextView txtCommentRight2;
        public ViewGroup leftLayout2;
        public ViewGroup rightLayout2;
        public ImageView galleryIndicatorLeft2;
        public ImageView galleryIndicatorRight2;

        public ViewHolderTopFour(View itemView) {
            super(itemView);
            imageLeft = (ImageView) itemView.findViewById(R.id.imageViewLeft);
            imageRight = (ImageView) itemView.findViewById(R.id.imageViewRight);
            txtLeft = (TextView) itemView.findViewById(R.id.textViewTitleLeft);
            txtRight = (TextView) itemView.findViewById(R.id.textViewTitleRight);
            txtCategoryLeft = (TextView) itemView.findViewById(R.id.textViewCategoryLeft);
            txtCategoryRight = (TextView) itemView.findViewById(R.id.textViewCategoryRight);
            txtCommentLeft = (TextView) itemView.findViewById(R.id.textViewCommentLeft);
            txtCommentRight = (TextView) itemView.findViewById(R.id.textViewCommentRight);
            leftLayout = itemView.findViewById(R.id.leftLayout);
            rightLayout = itemView.findViewById(R.id.rightLayout);
            galleryIndicatorLeft = itemView.findViewById(R.id.galleryIndicatorLeft);
            galleryIndicatorRight = itemView.findViewById(R.id.galleryIndicatorRight);

            imageLeft2 = (ImageView) itemView.findViewById(R.id.imageViewLeft2);
            imageRight2 = (ImageView) itemView.findViewById(R.id.imageViewRight2);
            txtLeft2 = (TextView) itemView.findViewById(R.id.textViewTitleLeft2);
            txtRight2 = (TextView) itemView.findViewById(R.id.textViewTitleRight2);
            txtCategoryLeft2 = (TextView) itemView.findViewById(R.id.textViewCategoryLeft2);
            txtCategoryRight2 = (TextView) itemView.findViewById(R.id.textViewCategoryRight2);
            txtCommentLeft2 = (TextView) itemView.findViewById(R.id.textViewCommentLeft2);
            txtCommentRight2 = (TextView) itemView.findViewById(R.id.textViewCommentRight2);
            leftLayout2 = itemView.findViewById(R.id.leftLayout2);
            rightLayout2 = itemView.findViewById(R.id.rightLayout2);
            galleryIndicatorLeft2 = itemView.findViewById(R.id.galleryIndicatorLeft2);
            galleryIndicatorRight2 = itemView.findViewById(R.id.galleryIndicatorRight2);

            // txtMainTitle is the section heading, rewritten on every bind because the rows at 6
            // and 13 share this holder type.
            txtMainTitle = (TextView)itemView.findViewById(R.id.textView);
        }
    }

    /**
     * Holder for the topstory pair rows at 9 to 11. It has the same fields as ViewHolderDouble
     * except for the root view.
     */
    public class ViewHolderTopDouble extends RecyclerView.ViewHolder {
        public ImageView imageLeft;
        public ImageView imageRight;
        public TextView txtLeft;
        public TextView txtRight;
        public TextView txtCategoryLeft;
        public TextView txtCategoryRight;
        public TextView txtCommentLeft;
        public TextView txtCommentRight;
        public ViewGroup leftLayout;
        public ViewGroup rightLayout;
        public ImageView galleryIndicatorLeft;
        public ImageView galleryIndicatorRight;

        public ViewHolderTopDouble(View itemView) {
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
            galleryIndicatorLeft = (ImageView) itemView.findViewById(R.id.galleryIndicatorLeft);
            galleryIndicatorRight = (ImageView) itemView.findViewById(R.id.galleryIndicatorRight);
        }
    }

    /**
     * Holder for the large top story. No generator is set here, because onBindViewHolder attaches
     * generatorBig on each bind.
     */
    public class ViewHolderTopStory extends RecyclerView.ViewHolder {
        public TextView txtCategory;
        public TextView txtTitle;
        public KenBurnsView imageView;
        public TextView txtComment;
        public TextView txtDate;

        public ViewHolderTopStory(View itemView) {
            super(itemView);

            txtCategory = (TextView) itemView.findViewById(R.id.textViewCategory);
            txtTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            imageView = itemView.findViewById(R.id.imageView);
            txtComment = (TextView) itemView.findViewById(R.id.textViewComment);
            txtDate = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }

    /**
     * Holder for a single category row. rootView is the whole item view and serves as the click
     * target.
     */
    public class ViewHolderBoxSingle extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView txtCategory;
        public TextView txtTitle;
        public TextView txtDate;
        public ImageView imageView;
        public TextView txtComment;
        public ImageView galleryIndicator;

        public ViewHolderBoxSingle(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            txtCategory = (TextView) itemView.findViewById(R.id.textViewCategory);
            txtTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            txtDate = (TextView) itemView.findViewById(R.id.textViewDate);
            txtComment = (TextView) itemView.findViewById(R.id.textViewComment);
            galleryIndicator = (ImageView) itemView.findViewById(R.id.galleryIndicator);
        }
    }

    /**
     * Holder for a category box head. The field and id names are crossed: textViewTitle holds the
     * news title from R.id.textViewTitleNews, while textViewCategoryTitle is bound to
     * R.id.textViewTitle.
     */
    public class ViewHolderBoxFirst extends RecyclerView.ViewHolder {
        public TextView textViewTitle;
        public TextView textViewCategoryTitle;
        public KenBurnsView imageView;
        public View line;

        public ViewHolderBoxFirst(View itemView) {
            super(itemView);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitleNews);
            textViewCategoryTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            imageView = itemView.findViewById(R.id.imageView);
            // line is a plain View whose background is set to the root category color on each
            // bind.
            line = itemView.findViewById(R.id.line);
        }

    }

    /**
     * Holder for the nested horizontal list. The inner adapter is built once per holder, and each
     * bind only passes it the current videobox list through setNews.
     */
    public class ViewHolderVideoBox extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public VideoSectionAdapter adapter;

        public ViewHolderVideoBox(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
            // A horizontal LinearLayoutManager, not reversed, so the video items scroll sideways
            // inside this one row.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Built with the outer adapter's context, so it shares the Activity used elsewhere in
            // this class.
            adapter  = new VideoSectionAdapter(mContext);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Holder for the ad at position 1. The ad is requested in the constructor, once per created
     * holder. onBindViewHolder has no branch for ad types, so binding the row again does not
     * request another ad.
     */
    public class ViewHolderBillbordTop extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordTop(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout)itemView.findViewById(R.id.frameLayout);

            // AdPosition.Top marks this slot. The box holders below pass P1 to P5 for the slots at
            // 5, 7, 12, 14 and 21.
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.Top,null);
        }
    }

    /**
     * Holder for the ad at position 5, requested once when the holder is built.
     */
    public class ViewHolderBillbordBox1 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox1(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout)itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P1,null);
        }
    }

    /**
     * Holder for the ad at position 7, between the four-item section at 6 and the top story at 8.
     */
    public class ViewHolderBillbordBox2 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox2(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout)itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P2,null);
        }
    }

    /**
     * Holder for the ad at position 12, right after the topstory pair rows.
     */
    public class ViewHolderBillbordBox3 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox3(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout)itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P3,null);
        }
    }

    /**
     * Holder for the ad at position 14, between the section at 13 and the video row at 15.
     */
    public class ViewHolderBillbordBox4 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox4(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout)itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P4,null);
        }
    }

    /**
     * Holder for the ad at position 21, which splits category box 0 from box 1 and causes the
     * extra offset in the category index arithmetic.
     */
    public class ViewHolderBillbordBox5 extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public ViewHolderBillbordBox5(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout)itemView.findViewById(R.id.frameLayout);
            GoogleAdsManager.INSTANCE.loadAd(frameLayout,AdPosition.P5,null);
        }
    }
}
