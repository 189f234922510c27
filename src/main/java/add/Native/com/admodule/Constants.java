/*
 * Holds the back end's addresses as byte arrays. The base address is read once, when the class is
 * initialised. The service names are joined to it later.
 */
package add.Native.com.admodule;

/**
 * The back end's addresses. The base address comes from the system property "backend.url"
 * (default http://localhost:8089/); the url of each service is relative to it.
 */
public class Constants {
    /**
     * getBytes() uses the platform's default charset. The property is read only in the static
     * initialiser, so setting it after the class has loaded changes nothing.
     */
    public static final byte[] BASE_URL = System.getProperty("backend.url", "http://localhost:8089/").getBytes();
    /**
     * This is the very same array object as BASE_URL, so a change to an element of either shows in
     * both.
     */
    public static final byte[] AD_BASE_URL = BASE_URL;

    /**
     * Each service name has no leading slash, so it stays relative to the base it is joined with.
     */
    public static final byte[] URL_SIGNUP = "signup.php".getBytes();
    public static final byte[] URL_LOGIN = "login.php".getBytes();
    public static final byte[] URL_SOCIAL_LOGIN = "social_login.php".getBytes();
    public static final byte[] URL_CHANGE_PASSWORD = "change_password.php".getBytes();
    public static final byte[] URL_ADD_COIN = "add_coin.php".getBytes();
    public static final byte[] URL_MAKE_REQUEST = "make_request.php".getBytes();
    public static final byte[] URL_GET_TRANSACTION = "get_transaction.php".getBytes();
    public static final byte[] URL_BALANCE = "balance.php".getBytes();
    public static final byte[] URL_AD = "ad.php".getBytes();
    public static final byte[] URL_DATE = "date.php".getBytes();
    public static final byte[] URL_GET_NETWORK = "get_network.php".getBytes();
    public static final byte[] URL_OFFER = "offer.php".getBytes();
    public static final byte[] URL_PARTICIPATE = "participate.php".getBytes();
    public static final byte[] URL_IS_PARTICIPATED = "is_participated.php".getBytes();
    public static final byte[] URL_NOTIFICATION = "notification.php".getBytes();
    public static final byte[] URL_GET_AD_ID = "get_ad_id.php".getBytes();
}
