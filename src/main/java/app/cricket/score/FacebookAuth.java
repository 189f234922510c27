/*
 * Wraps the Facebook SDK for a BaseActivity: login through a LoginButton or LoginManager, a
 * batched Graph fetch of the user and friends, and link, photo, video and mixed-media share
 * dialogs. Each login method creates a new callbackManager, registers callbacks that forward to
 * authListener, and restarts the token and profile trackers. The host must pass its activity
 * results to onActivityResult so callbackManager can deliver both login and share outcomes. Share
 * results go to shareListener, a public field with no setter, so it must be assigned before a
 * share completes.
 */
package app.cricket.score;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookAuth {
    private static final String TAG = "dwi";
    private BaseActivity activity;

    /**
     * Null until a login method runs, and replaced by each later login call. Login callbacks,
     * share dialogs and onActivityResult all use whichever instance is current.
     */
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    /**
     * Snapshot of the SDK's current token, taken when initTrackers runs; it is not refreshed
     * afterwards.
     */
    private AccessToken accessToken;
    private ProfileTracker profileTracker;
    private Profile currentProfile;

    /**
     * Must be set before any login or fetch callback fires, because each callback calls it with no
     * null check.
     */
    public FacebookAuthListener authListener;
    public ShareListener shareListener;

    public void setAuthListener(FacebookAuthListener authListener)

    {
        this.authListener = authListener;
    }


    /**
     * The SDK is initialised with the activity here, before any other SDK call in this class, and
     * app-activation events are logged once per instance.
     */
    public FacebookAuth(BaseActivity activity) {
        this.activity = activity;
        FacebookSdk.sdkInitialize(this.activity); // in activity

        AppEventsLogger.activateApp(this.activity);

        printKeyHash();

    }


    /**
     * Asks for public_profile, email and user_friends when the button is pressed. A button tap
     * gives the outcome to authListener through the new callbackManager, once onActivityResult
     * forwards the result.
     */
    public void loginWithButton(LoginButton loginButton) {
        callbackManager = CallbackManager.Factory.create();
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_friends"));

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                authListener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                authListener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException exception) {
                authListener.onLoginError(exception);
            }
        });
        // Setting up trackers here means a second login call stops the previous trackers before
        // new ones are created.
        initTrackers();
        printKeyHash();

    }



    /**
     * Login starts at once, from the activity when it is non-null and otherwise from the fragment,
     * so at least one must be non-null. The same three read permissions are requested as in
     * loginWithButton.
     */
    public void loginWithPermissions(BaseActivity baseActivity,BaseFragment baseFragment)

    {
        callbackManager = CallbackManager.Factory.create();

        if(baseActivity!=null)
            LoginManager.getInstance().logInWithReadPermissions(baseActivity, Arrays.asList("public_profile", "email", "user_friends"));
        else
            LoginManager.getInstance().logInWithReadPermissions(baseFragment, Arrays.asList("public_profile", "email", "user_friends"));




        // Registration after logInWithReadPermissions still catches the outcome, because the
        // outcome arrives later through onActivityResult into this callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        authListener.onLoginSuccess(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        authListener.onLoginCancel();
                    }

                    @Override
                    public void onError(FacebookException exception) {

                        authListener.onLoginError(exception);

                    }
                });
        initTrackers();
    }


    private void printKeyHash() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }


    /**
     * Sends two Graph requests in one asynchronous batch: the user's id, name, gender and email go
     * to onUserLoaded, and the friends list with field uid goes to onFriendsLoaded.
     */
    public void fetchUserData(AccessToken accessToken) {
        Bundle parameters = new Bundle();

        GraphRequest user_request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                authListener.onUserLoaded(object);
            }
        });
        parameters.putString("fields", "id,name,gender,email");

        user_request.setParameters(parameters);

        GraphRequest friend_request = GraphRequest.newMyFriendsRequest(accessToken, new GraphRequest.GraphJSONArrayCallback() {

            @Override
            public void onCompleted(JSONArray jsonArray, GraphResponse response) {
                authListener.onFriendsLoaded(jsonArray);
            }
        });
        Bundle parameters_friend = new Bundle();
        parameters_friend.putString("fields", "uid");
        friend_request.setParameters(parameters_friend);

        GraphRequestBatch graphRequestBatch = new GraphRequestBatch(user_request, friend_request);
        // Once the whole batch has completed, the SDK session is logged out. Any later fetch or
        // share that needs a token requires a new login.
        graphRequestBatch.addCallback(new GraphRequestBatch.Callback() {
            @Override
            public void onBatchCompleted(GraphRequestBatch graphRequests) {
                LoginManager.getInstance().logOut();
            }
        });
        graphRequestBatch.executeAsync();

    }

    /**
     * Call only after a login method has run, because callbackManager is null until then. The same
     * manager handles login and share results, so this single forward covers both.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The null check on accessTokenTracker also covers profileTracker, because this method always
     * sets both together.
     */
    public void initTrackers() {
        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
            profileTracker.stopTracking();
        }
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                String message = "onCurrentAccessTokenChanged : "
                        + (oldAccessToken == null ? "" : oldAccessToken.getToken()) +
                        "\n" +
                        (currentAccessToken == null ? "" : currentAccessToken.getToken());
            }
        };

        accessToken = AccessToken.getCurrentAccessToken();


        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                String message = "onCurrentProfileChanged : "
                        + (oldProfile == null ? "" : oldProfile.toString()) + " : " +
                        (currentProfile == null ? "" : currentProfile.toString());
            }
        };
    }

    /**
     * Clears the SDK's current login. Tracker state and the cached accessToken field are left as
     * they are.
     */
    public void logout() {
        LoginManager.getInstance().logOut();
    }


    /**
     * Valid only after initTrackers has run, because the tracker field is null until then; the
     * same holds for stopProfileTracking.
     */
    public void stopAccessTokenTracking() {
        accessTokenTracker.stopTracking();
    }

    public void stopProfileTracking() {
        profileTracker.stopTracking();
    }


    /**
     * Shares a link to this app's store page. For package app.cricket.score the URL ends in
     * details?id=app.cricket.score&hl=en, with quote as the caption.
     */
    public void shareLink(String quote) {
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en"))
                .setQuote(quote)
                .build();


        share(linkContent);

    }


    /**
     * Wraps one bitmap as a user-generated photo inside single-photo content.
     */
    public void sharePhoto(Bitmap bitmap) {
        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .setUserGenerated(true)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build();


        share(content);

    }


    /**
     * Shares a single video addressed by a local URI.
     */
    public void shareVideo(Uri videoUri) {

        ShareVideo video = new ShareVideo.Builder()
                .setLocalUrl(videoUri)
                .build();
        ShareVideoContent content = new ShareVideoContent.Builder()
                .setVideo(video)

                .build();

        share(content);

    }


    /**
     * Photos are added before videos, each in array order, and a null or empty array is skipped.
     * For example, two bitmaps and one URI give three media: photo, photo, then video.
     */
    public void shareMedia(Bitmap[] bitmaps, Uri[] videoUris) {


        ShareMediaContent.Builder builder = new ShareMediaContent.Builder();
        //Media Type:Bitmap
        if (bitmaps != null && bitmaps.length > 0) {
            for (int i = 0; i < bitmaps.length; i++) {
                builder.addMedium(new SharePhoto.Builder().setBitmap(bitmaps[i]).setUserGenerated(true).build());
            }
        }

        //Media Type:Video
        if (videoUris != null && videoUris.length > 0) {

            for (int i = 0; i < videoUris.length; i++) {
                builder.addMedium(new ShareVideo.Builder().setLocalUrl(videoUris[i]).build());

            }
        }

        share(builder.build());

    }

    /**
     * Shows a feed-mode dialog for a link; feed mode takes links only, so photos, videos and media
     * go in the mode the SDK picks. The result reaches shareListener through callbackManager, so a
     * login method must have run first.
     */
    public void share(ShareContent shareContent) {

        // A new dialog is built for each share. Its callback is registered on the current
        // callbackManager, so the result is routed through onActivityResult like a login result.
        final ShareDialog shareDialog = new ShareDialog(activity);

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                shareListener.onShareSuccess(result);

            }

            @Override
            public void onCancel() {
                shareListener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                shareListener.onError(error);
            }
        });
        shareDialog.show(shareContent, shareContent instanceof ShareLinkContent
                ? ShareDialog.Mode.FEED : ShareDialog.Mode.AUTOMATIC);


    }

    /**
     * Receives the three login outcomes and the two halves of fetchUserData. The user and friends
     * callbacks arrive separately and may come in either order.
     */
    public interface FacebookAuthListener {

        public void onLoginSuccess(LoginResult loginResult);

        public void onLoginCancel();

        public void onLoginError(FacebookException exception);

        public void onFriendsLoaded(JSONArray jsonArray);

        public void onUserLoaded(JSONObject object);

    }

    /**
     * Receives the outcome of whichever share dialog was shown most recently through share.
     */
    public interface ShareListener {

        public void onShareSuccess(Sharer.Result result);

        public void onCancel();

        public void onError(FacebookException error);

    }
}
