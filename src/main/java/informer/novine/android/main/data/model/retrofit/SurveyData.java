/*
 * Holds the message string returned after a survey vote is posted.
 */
package informer.novine.android.main.data.model.retrofit;

public class SurveyData {

    public String message;

}
