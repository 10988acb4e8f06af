/*
 * Maps a nested token reply, where the string is read as body.token.token.
 */
package informer.novine.android.main.data.model.retrofit;

public class TokenData {

    public TokenBodyData body;

    public class TokenBodyData{

        public TokenTokenData token;

    }

    public class TokenTokenData{

        public String token;

    }

}
