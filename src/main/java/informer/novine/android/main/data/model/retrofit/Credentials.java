/*
 * Holds an email and a password, each of which starts with a fixed default value.
 */
package informer.novine.android.main.data.model.retrofit;

public class Credentials {

    public String email = "mobile.app@news-portal.example";
    public String password = "PASSWORD_PLACEHOLDER";

}
