/*
 * Keeps the app's small persistent settings in one private preferences file named "shared_prefs",
 * reached through a lazily created singleton. Each public static method calls getInstance with the
 * given context and then reads or writes one key, with writes made through apply. Voted comments
 * are stored as one Gson JSON list and voted survey ids as a string set. isFirstTime and
 * isNotificationChanged flip their flag on the first read, so each gives its first-run answer only
 * once.
 */
package informer.novine.android.main.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import informer.novine.android.main.data.model.VotedComment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SharedPrefs {

    private SharedPreferences mSharedPrefs;
    private SharedPreferences mSharedPrefsCMP;
    private Gson mGson;

    /**
     * Created on the first getInstance call and reused afterwards; contexts passed on later calls
     * are not used to build it.
     */
    private static SharedPrefs mInstance;
    private static final String PREFS_FONT_SIZE_OPTION = "font_size_option";
    private static final String FIRST_TIME = "first_time";
    private static final String DIALOG_PRIVACY = "dialog_privacy";
    private static final String SURVEY_VOTED = "survey";
    private static final String VOTED_COMMENTS = "voted_comments";
    private static final String NOTIFICATION = "notification";
    private static final String COMMENT_NAME = "name_comments";
    private static final String COMMENT_EMAIL = "email_comments";

    private SharedPrefs(Context context) {
        mSharedPrefs = context.getSharedPreferences("shared_prefs",
                android.content.Context.MODE_PRIVATE);
        mGson = new Gson();
    }

    public static SharedPrefs getInstance(Context context) {
        if (mInstance == null)
            mInstance = new SharedPrefs(context);
        return mInstance;
    }

    public static int getFontSizeOption(Context context) {
        // Option 2 is returned until a value has been saved.
        return getInstance(context).mSharedPrefs.getInt(PREFS_FONT_SIZE_OPTION, 2);
    }

    public static void putFontSizeOption(Context context, int option) {
        getInstance(context).mSharedPrefs.edit().putInt(PREFS_FONT_SIZE_OPTION, option).apply();
    }

    public static void saveVotedSurvey(Context context, String surveyId) {
        // Ids accumulate as a set, so voting the same survey again adds nothing. The stored set
        // must not be changed in place, so a copy is changed and stored.
        Set<String> ids = new HashSet<>(getInstance(context).mSharedPrefs.getStringSet(SURVEY_VOTED, new HashSet<>()));
        ids.add(surveyId);
        getInstance(context).mSharedPrefs.edit().putStringSet(SURVEY_VOTED, ids).apply();
    }

    public static boolean isSurveyVoted(Context context, String surveyId) {
        // Only read here, so the stored set is queried directly without a copy.
        Set<String> ids = getInstance(context).mSharedPrefs.getStringSet(SURVEY_VOTED, new HashSet<>());
        return ids.contains(surveyId);
    }

    public static void saveVotedComment(Context context, String id, int vote) {
        ArrayList<VotedComment> votedComments;
        // The whole list is read, one entry is appended and the full JSON is written back; ids are
        // not checked, so voting the same comment twice stores two entries.
        String string = getInstance(context).mSharedPrefs.getString(VOTED_COMMENTS, null);
        if (string == null)
            votedComments = new ArrayList<>();
        else
            votedComments = getInstance(context).mGson.fromJson(string,
                    new TypeToken<ArrayList<VotedComment>>() {
                    }.getType());
        votedComments.add(new VotedComment(id, vote));
        String json = getInstance(context).mGson.toJson(votedComments);
        getInstance(context).mSharedPrefs.edit().putString(VOTED_COMMENTS, json).apply();
    }

    /**
     * Each call decodes a fresh list, so changes made to it by the caller are not saved.
     */
    public static ArrayList<VotedComment> getVotedComments(Context context) {
        String string = getInstance(context).mSharedPrefs.getString(VOTED_COMMENTS, null);
        if (string == null)
            return new ArrayList<>();
        else
            return getInstance(context).mGson.fromJson(string,
                    new TypeToken<ArrayList<VotedComment>>() {
                    }.getType());
    }

    public static String getCommentName(Context context){
        // Both comment fields read as an empty string until set.
        return getInstance(context).mSharedPrefs.getString(COMMENT_NAME, "");
    }

    public static String getCommentEmail(Context context){
        return getInstance(context).mSharedPrefs.getString(COMMENT_EMAIL, "");
    }

    public static void setCommentName(Context context, String name) {
        getInstance(context).mSharedPrefs.edit().putString(COMMENT_NAME, name).apply();
    }

    public static void setCommentEmail(Context context, String email) {
        getInstance(context).mSharedPrefs.edit().putString(COMMENT_EMAIL, email).apply();
    }

    public static boolean isNotificationOn(Context context){
        // Notifications count as on until turnOnNotification stores otherwise.
        return getInstance(context).mSharedPrefs.getBoolean(NOTIFICATION, true);
    }

    private static final String NOTIFICATION_CHANGED = "notification_changed";
    /**
     * The first call ever returns false and stores true, so every later call returns true.
     */
    public static boolean isNotificationChanged(Context context){
        boolean changed = getInstance(context).mSharedPrefs.getBoolean(NOTIFICATION_CHANGED, false);
        if(!changed)
            getInstance(context).mSharedPrefs.edit().putBoolean(NOTIFICATION_CHANGED, true).apply();
        return changed;
    }

    public static void turnOnNotification(Context context, boolean on) {
        getInstance(context).mSharedPrefs.edit().putBoolean(NOTIFICATION, on).apply();
    }

    /**
     * Returns true only on the first call; that call stores false for all later ones.
     */
    public static boolean isFirstTime(Context context) {
        boolean firstTime = getInstance(context).mSharedPrefs.getBoolean(FIRST_TIME, true);
        if (firstTime){
            getInstance(context).mSharedPrefs.edit().putBoolean(FIRST_TIME, false).apply();
        }
        return firstTime;
    }

    public static boolean isDialogPrivacyShow(Context context) {
        // The privacy dialog counts as due until hideDialogPrivacy stores false.
        return getInstance(context).mSharedPrefs.getBoolean(DIALOG_PRIVACY, true);
    }

    public static void hideDialogPrivacy(Context context) {
        getInstance(context).mSharedPrefs.edit().putBoolean(DIALOG_PRIVACY, false).apply();
    }

    public static boolean isPrivacyPoliceEnable(Context context) {
        // Reads the IAB TCF "gdprApplies" key as a boolean from this same preferences file, giving
        // false when it is absent.
        return getInstance(context).mSharedPrefs.getBoolean("IABTCF_gdprApplies", false);
    }
}
