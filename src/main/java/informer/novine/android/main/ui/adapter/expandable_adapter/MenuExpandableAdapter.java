/*
 * Builds an expandable menu list: one group per loaded category, followed by four fixed groups for
 * horoscope, weather, currency and settings. Positions below mList.size() map to categories and
 * their subcategory children. The next three positions open the matching activity when tapped. The
 * last group expands into a notification switch, a share entry, an optional policy entry and the
 * app version. getChildrenCount, getGroupView, getChildView and getChildType all derive the row
 * kind by comparing the position with mList.size(), so they must agree on this layout.
 */
package informer.novine.android.main.ui.adapter.expandable_adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import informer.novine.android.main.Const;
import informer.novine.android.main.R;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.Category;
import informer.novine.android.main.tools.SharedPrefs;
import informer.novine.android.main.ui.activity.settings.CurrencyActivity;
import informer.novine.android.main.ui.activity.settings.HoroscopeActivity;
import informer.novine.android.main.ui.activity.settings.WeatherActivity;

import java.util.ArrayList;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the list that DataContainer.categories referenced when the adapter was created; a
     * later reassignment of that static field does not reach this adapter.
     */
    private ArrayList<Category> mList = DataContainer.categories;
    private Context mContext;
    private LayoutInflater mInflater;
    public int mSelectedPage;
    /**
     * When true, the settings group has three children, and child position 2 shows the version
     * instead of the policy entry.
     */
    public boolean isPolicyHidden;


    public MenuExpandableAdapter(Context context, boolean isPolicyHidden) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSelectedPage = 0;
        this.isPolicyHidden = isPolicyHidden;
    }

    /**
     * Categories plus four fixed groups. With five categories the count is 9: positions 0 to 4 are
     * categories, 5 horoscope, 6 weather, 7 currency and 8 settings.
     */
    @Override
    public int getGroupCount() {
        if (mList == null)
            return 0;
        return mList.size() + 4;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The settings check must come first, because the settings position is also at or above
        // mList.size() and would otherwise return 0 below.
        if (groupPosition == mList.size() + 3)
            if (isPolicyHidden)
                return 3;
            else
                return 4;
        // The horoscope, weather and currency groups have no children.
        if (groupPosition >= mList.size())
            return 0;
        return mList.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Valid only for category positions; each call in this class passes a position below
        // mList.size().
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Encodes both positions in one number, for example group 3, child 2 gives 302. Ids stay
     * distinct only while every group has fewer than 100 children.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition * 100 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions alone, through getGroupId and getChildId.
        return true;
    }

    /**
     * Caches a group row's subviews in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class HolderClass {
        TextView textView;
        View line;
        ImageView arrow;
        ImageView icon;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, final ViewGroup viewGroup) {
        final HolderClass holderClass;
        // A holder is inflated and tagged only for a new row; a recycled row brings its holder in
        // the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.expandable_list_view_category, viewGroup, false);
            holderClass = new HolderClass();
            holderClass.textView = (TextView) view.findViewById(R.id.textViewTitle);
            holderClass.line = view.findViewById(R.id.viewLine);
            holderClass.arrow = (ImageView) view.findViewById(R.id.imageViewArrow);
            holderClass.icon = view.findViewById(R.id.imageView);
            view.setTag(holderClass);
        } else {
            holderClass = (HolderClass) view.getTag();
        }
        // A recycled row may carry the row listener of a horoscope, weather or currency row and
        // the title listener of the settings row. Both are cleared here, and each branch below
        // sets only its own.
        view.setOnClickListener(null);
        // setOnClickListener makes a view clickable even when given null, so clickable is switched
        // off afterwards. A clickable row or title would take the tap away from the list's own
        // group handling.
        view.setClickable(false);
        holderClass.textView.setOnClickListener(null);
        holderClass.textView.setClickable(false);

        // Settings group: both the arrow and the title toggle expansion, and the colours follow
        // the expanded state.
        if (groupPosition == mList.size() + 3) {
            holderClass.icon.setVisibility(View.VISIBLE);
            holderClass.arrow.setVisibility(View.VISIBLE);
            holderClass.textView.setText(R.string.settings);
            holderClass.icon.setImageResource(R.drawable.ic_settings);
            // The casts require viewGroup to be an ExpandableListView. When expanded, the row gets
            // a red background with white text, arrow and icon; when collapsed, a white background
            // with dark gray ones.
            if (((ExpandableListView) viewGroup).isGroupExpanded(groupPosition)) {
                holderClass.arrow.setImageResource(R.drawable.ic_expand_less);
                view.setBackgroundColor(Color.parseColor(Const.getTabColor("red")));
                holderClass.textView.setTextColor(mContext.getResources().getColor(R.color.white));
                holderClass.arrow.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);
                holderClass.icon.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);
            } else {
                holderClass.arrow.setImageResource(R.drawable.ic_expand_more);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holderClass.textView.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
                holderClass.arrow.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_dark), PorterDuff.Mode.MULTIPLY);
                holderClass.icon.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_dark), PorterDuff.Mode.MULTIPLY);
            }
            // Each bind installs a fresh listener that captures this groupPosition, replacing the
            // one left from the row's previous position.
            holderClass.arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((ExpandableListView) viewGroup).isGroupExpanded(groupPosition)) {
                        ((ExpandableListView) viewGroup).collapseGroup(groupPosition);
                    } else {
                        ((ExpandableListView) viewGroup).expandGroup(groupPosition);
                    }
                }
            });
            holderClass.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((ExpandableListView) viewGroup).isGroupExpanded(groupPosition)) {
                        ((ExpandableListView) viewGroup).collapseGroup(groupPosition);
                    } else {
                        ((ExpandableListView) viewGroup).expandGroup(groupPosition);
                    }
                }
            });

        } else if (groupPosition >= mList.size()) {//za dodatne funkcije
            // Horoscope, weather and currency rows show the icon, hide the arrow and start their
            // activity from mContext when the whole row is tapped.
            holderClass.icon.setVisibility(View.VISIBLE);
            holderClass.line.setBackgroundColor(Color.parseColor(Const.getTabColor("red")));
            holderClass.arrow.setVisibility(View.INVISIBLE);
            // These rows never expand, so a recycled expanded row's colours are reset.
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holderClass.textView.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
            holderClass.icon.clearColorFilter();
            // With five categories, position 5 opens HoroscopeActivity, 6 opens WeatherActivity
            // and 7 opens CurrencyActivity.
            if (groupPosition == mList.size()) {
                holderClass.textView.setText(R.string.settings_horoscope);
                holderClass.icon.setImageResource(R.drawable.ic_horoscope);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, HoroscopeActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if (groupPosition == mList.size() + 1) {
                holderClass.textView.setText(R.string.settings_weather);
                holderClass.icon.setImageResource(R.drawable.ic_weather);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WeatherActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if (groupPosition == mList.size() + 2) {
                holderClass.textView.setText(R.string.settings_currency);
                holderClass.icon.setImageResource(R.drawable.ic_money);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CurrencyActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            // Category groups hide the icon; the line, and the background when expanded, take the
            // category's colour through Const.getTabColor.
            Category category = (Category) getGroup(groupPosition);
            holderClass.textView.setText(category.title);
            holderClass.icon.setVisibility(View.GONE);
            holderClass.arrow.setVisibility(View.VISIBLE);
            holderClass.line.setBackgroundColor(Color.parseColor(Const.getTabColor(category.color)));
            // The arrow is shown just above for recycled rows, then hidden again here for a
            // category without subcategories.
            if (getChildrenCount(groupPosition) == 0) {
                holderClass.arrow.setVisibility(View.GONE);
            }
            // Only the arrow is tinted in this branch, since the icon is hidden.
            if (((ExpandableListView) viewGroup).isGroupExpanded(groupPosition)) {
                holderClass.arrow.setImageResource(R.drawable.ic_expand_less);
                view.setBackgroundColor(Color.parseColor(Const.getTabColor(category.color)));
                holderClass.textView.setTextColor(mContext.getResources().getColor(R.color.white));
                holderClass.arrow.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);
            } else {
                holderClass.arrow.setImageResource(R.drawable.ic_expand_more);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holderClass.textView.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
                holderClass.arrow.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_dark), PorterDuff.Mode.MULTIPLY);
            }
            // Only the arrow toggles a category group; the title listener stays cleared from
            // above.
            holderClass.arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((ExpandableListView) viewGroup).isGroupExpanded(groupPosition)) {
                        ((ExpandableListView) viewGroup).collapseGroup(groupPosition);
                    } else {
                        ((ExpandableListView) viewGroup).expandGroup(groupPosition);
                    }
                }
            });
        }

        return view;
    }


    /**
     * Shared by both child layouts: the switch row fills only switchCompat, while a subcategory or
     * settings row fills textView and line.
     */
    public class HolderClassChild {
        TextView textView;
        SwitchCompat switchCompat;
        View line;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Because getChildType splits the recycling pools, a recycled view arriving here comes
        // from the notification layout.
        if (getChildType(groupPosition, childPosition) == 1) {
            final HolderClassChild holderClassChild;
            if (view == null) {
                view = mInflater.inflate(R.layout.expandable_list_view_notification, viewGroup, false);
                holderClassChild = new HolderClassChild();
                holderClassChild.switchCompat = view.findViewById(R.id.switchCompat);
                // The holder is tagged under the layout id as key, and each layout reads its
                // holder back with that same key.
                view.setTag(R.layout.expandable_list_view_notification, holderClassChild);
            } else {
                holderClassChild = (HolderClassChild) view.getTag(R.layout.expandable_list_view_notification);
            }
            // The switch is set from the stored preference before the new listener for this bind
            // is attached.
            holderClassChild.switchCompat.setChecked(SharedPrefs.isNotificationOn(mContext));
            holderClassChild.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChackt) {
                    // The preference is written first, then the Firebase topic subscription is
                    // changed; the completion callbacks do nothing with the task result.
                    SharedPrefs.turnOnNotification(mContext, isChackt);
                    if (isChackt) {
                        FirebaseMessaging.getInstance().subscribeToTopic(Const.FIREBASE_NOTIFICATION_TOPIC).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {

                            }
                        });
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(Const.FIREBASE_NOTIFICATION_TOPIC).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {

                            }
                        });

                    }
                }
            });

            return view;
        }
        final HolderClassChild holderClassChild;
        if (view == null) {
            view = mInflater.inflate(R.layout.expandable_list_view_subcategory, viewGroup, false);
            holderClassChild = new HolderClassChild();
            holderClassChild.textView = (TextView) view.findViewById(R.id.textViewTitle);
            holderClassChild.line = view.findViewById(R.id.line);
            view.setTag(R.layout.expandable_list_view_subcategory, holderClassChild);
        } else {
            holderClassChild = (HolderClassChild) view.getTag(R.layout.expandable_list_view_subcategory);
        }

        // Settings children: 0 is the switch row handled above, 1 is share, 2 is policy unless it
        // is hidden, and the last is the version. With isPolicyHidden true, position 2 falls
        // through to the version branch.
        if (groupPosition == mList.size() + 3) {// da li je uzet headgroup za postavke
            if (childPosition == 1) {
                holderClassChild.textView.setText("Podeli sa prijateljima");
                holderClassChild.line.setBackgroundColor(Color.parseColor(Const.getTabColor("red")));
            } else if (childPosition == 2 && !isPolicyHidden) {
                holderClassChild.textView.setText("Politika pripravnosti");
                holderClassChild.line.setBackgroundColor(Color.parseColor(Const.getTabColor("red")));
            } else {
                PackageInfo pInfo = null;
                try {
                    // Reads the version name of this app's own package; if the lookup throws, the
                    // text keeps whatever it showed before.
                    pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                    holderClassChild.textView.setText("Verzija: " + pInfo.versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                holderClassChild.line.setBackgroundColor(Color.parseColor(Const.getTabColor("red")));
            }
        } else {
            // A subcategory row takes its title from the child and its line colour from the parent
            // category.
            Category child = (Category) getChild(groupPosition, childPosition);
            Category category = (Category) getGroup(groupPosition);
            holderClassChild.textView.setText(child.title);
            holderClassChild.line.setBackgroundColor(Color.parseColor(Const.getTabColor(category.color)));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child, including the switch and version rows, reports itself selectable.
        return true;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Type 1 is only the first settings child, the notification switch; every other child uses
        // the subcategory layout.
        if (groupPosition == mList.size() + 3 && childPosition == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        // Must cover both values that getChildType returns, 0 and 1.
        return 2;
    }
}
