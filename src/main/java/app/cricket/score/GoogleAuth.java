/*
 * Runs Google Sign-In through a GoogleApiClient that asks for the user's email and is tied to the
 * activity's lifecycle. signIn starts the sign-in activity with RC_SIGN_IN. The host must pass
 * activity results back to onActivityResult, which reports either an account or a Status to the
 * listener. Sign-out and access revocation also report their Status to the listener.
 */
package app.cricket.score;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class GoogleAuth implements GoogleApiClient.OnConnectionFailedListener {
    private final static String TAG="dwj";
    /**
     * onActivityResult only handles results carrying this request code; any other code is ignored.
     */
    public static final int RC_SIGN_IN = 9001;
    private BaseActivity activity;
    /**
     * Must be set before any sign-in, connection or status callback arrives, because every
     * callback calls it directly.
     */
    private GoogleAuthListener listener;
    private GoogleSignInOptions signInOptions;
    private GoogleApiClient googleApiClient;

    public void setListener(GoogleAuthListener listener) {
        this.listener = listener;
    }

    public GoogleAuth(BaseActivity activity)
    {
        this.activity=activity;
        buildClient();
    }

    /**
     * enableAutoManage connects and disconnects the client with the activity, and sends connection
     * failures it cannot resolve to onConnectionFailed on this object.
     */
    private void buildClient()
    {
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleApiClient=new GoogleApiClient.Builder(activity).enableAutoManage(activity,this).addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions).build();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        listener.onSignInError(connectionResult.getErrorCode(),connectionResult.getErrorMessage());
    }


    /**
     * A failed sign-in passes its Status to onStatusResult, not onSignInError, which only receives
     * connection failures.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                listener.onSignInSuccess( result.getSignInAccount());
            }else
            {
                listener.onStatusResult(result.getStatus());
            }

        }
    }

    public void signIn() {

        googleApiClient.connect();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    public void signOut() {

       // The result is cast to Status, and a sign-out outcome reaches the listener the same way a
       // failed sign-in does.
       Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback() {
           @Override
           public void onResult(Result result) {
               Status status=(Status)result;
               listener.onStatusResult(status);
           }
       });


    }

    public void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                Status status=(Status)result;

                listener.onStatusResult(status);
            }
        });
    }



    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    public GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }

    public void setSignInOptions(GoogleSignInOptions signInOptions) {
        this.signInOptions = signInOptions;
    }



    public interface GoogleAuthListener

    {
        public void onSignInSuccess(GoogleSignInAccount account);
        public void onSignInError(int errorCode,String errorMsg);
        public void onStatusResult(Status status);
    }
}
